CREATE TABLE IF NOT EXISTS logging_event (sequence_number BIGINT, timestamp BIGINT, rendered_message VARCHAR, logger_name VARCHAR, level_string VARCHAR, ndc VARCHAR, thread_name VARCHAR, reference_flag SMALLINT, caller_filename VARCHAR, caller_class VARCHAR, caller_method VARCHAR, caller_line VARCHAR, event_id IDENTITY);
CREATE TABLE IF NOT EXISTS logging_event_property (event_id BIGINT, mapped_key VARCHAR, mapped_value VARCHAR);
CREATE TABLE IF NOT EXISTS logging_event_exception (event_id BIGINT, i SMALLINT, trace_line VARCHAR);
