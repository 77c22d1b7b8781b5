package com.valrolio.videoconferenceonlinemeetings;

/**
 * What an exporter's connection reports under: its settings, exporter name, data type and
 * transport.
 */
public final class HttpConnection {
    public final BatchConfig config;
    public final String exporterName;
    public final String type;
    public final String transport;

    public HttpConnection(BatchConfig config, String exporterName, String type, String transport) {
        this.config = config;
        this.exporterName = exporterName;
        this.type = type;
        this.transport = transport;
    }
}
