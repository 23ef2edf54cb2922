/*
 * Starts an embedded EJB container, publishes a log4j WARN event to the EJBAsyncLogger topic on an
 * in-VM ActiveMQ broker, then polls an in-memory H2 database until logging_event holds a row and
 * checks that row's level and message.
 */
package local.util;

import static org.junit.Assert.assertEquals;

import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.ejb.embeddable.EJBContainer;
import javax.jms.Session;
import javax.jms.TopicConnection;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;

public class EJBAsyncLoggerTest {

	@Test
	public void storesPublishedEventThroughBD() throws Exception {
		// ActiveMQ deserializes ObjectMessage payloads only from listed packages, so this must
		// allow LoggingEvent before any message is sent.
		System.setProperty("org.apache.activemq.SERIALIZABLE_PACKAGES", "java,org.apache.log4j");
		EJBContainer container = EJBContainer.createEJBContainer();
		TopicConnection connection = new ActiveMQConnectionFactory("vm://localhost").createTopicConnection();
		Session session = connection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
		LoggingEvent event = new LoggingEvent("test", Logger.getLogger("app"), Level.WARN, "disk full", null);
		session.createProducer(session.createTopic("EJBAsyncLogger")).send(session.createObjectMessage(event));
		ResultSet row = null;
		// Up to 50 polls of 100 ms, about five seconds; the loop ends once next() succeeds,
		// leaving the cursor on the first row for the asserts.
		for (int i = 0; i < 50 && (row == null || !row.next()); i++) {
			Thread.sleep(100);
			row = DriverManager.getConnection("jdbc:h2:mem:bd", "sa", "").createStatement()
					.executeQuery("SELECT level_string, rendered_message FROM logging_event");
		}
		assertEquals("WARN", row.getString(1));
		assertEquals("disk full", row.getString(2));
		connection.close();
		container.close();
	}
}
