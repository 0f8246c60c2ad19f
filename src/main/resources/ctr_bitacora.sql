-- Table that bitacora.new_act writes one row to for each activity.
CREATE TABLE IF NOT EXISTS ctr_bitacora (
    date_in     DATE,
    hour_in     VARCHAR(5),
    user        VARCHAR(255),
    ip_client   VARCHAR(255),
    data_base   VARCHAR(255),
    table_on    VARCHAR(255),
    instruction TEXT,
    operation   VARCHAR(255),
    page_on     VARCHAR(255),
    statuss     CHAR(1)
);
