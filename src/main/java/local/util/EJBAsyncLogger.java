package local.util;

import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

import org.apache.log4j.Appender;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;

public class EJBAsyncLogger implements MessageDrivenBean, MessageListener {

	private MessageDrivenContext ctx;
        Logger myLog = null;

	
	/**
	 * Constructor.
	 */
	public EJBAsyncLogger() {
	}
	
        /**
         * This is called once after creation and enables logging.
         * 
         * @see javax.ejb.MessageDrivenBean#setMessageDrivenContext(javax.ejb.MessageDrivenContext)
         */
	public void setMessageDrivenContext(MessageDrivenContext c) {
		ctx = c;
                if (myLog == null) {myLog = Logger.getLogger("SicasLog");}
	}

	/**
	 * Create method for Message-Driven EJB
	 */
	public void ejbCreate() {
	}

	/**
	 * Remove method for Message-Driven EJB
	 */
	public void ejbRemove() {
	}

	/**
	 * Method that receives the message and sends it to the logging routines.
	 */
	public void onMessage(Message m) {

		try {
			ObjectMessage om = (ObjectMessage) m;
			LoggingEvent msg = (LoggingEvent) om.getObject();
                        if (myLog == null) {myLog = Logger.getLogger("SicasLog");}
				Appender ap = null;
                                try {
                                    ap = myLog.getAppender("BD");
                                } catch (Exception ee) {
                                    // error finding the appender
                                    ee.printStackTrace();
                                }

                                if (ap == null) {
                                  System.out.println("null Appender : fallo en log4j BD :"+msg.getRenderedMessage()+":");
                                } else {
                                  ap.doAppend(msg);
				}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	
	/**
	 * Return the CVS revision for this class
	 */
	public static String getRevision() {
		return "$Id: EJBAsyncLogger.java,v 1.15 2006/01/26 19:42:15 dev_user Exp $";
	}
}
