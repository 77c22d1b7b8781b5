/*
 * Builds one OTLP JSON payload per batch, with every span under a single scope and the resource's
 * attributes as key-value pairs, then posts it synchronously through OkHttp with the configured
 * headers. Any exception, from JSON building to the network, is logged and reported as a failed
 * export.
 */
package com.valrolio.videoconferenceonlinemeetings;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends finished spans to an OTLP/HTTP collector as JSON.
 */
public final class OtlpHttpSpanExporter {
    public final String endpoint;
    public final Map<String, String> headers;
    private final OkHttpClient client;
    public HttpURLConnection connection;

    public OtlpHttpSpanExporter(String endpoint, Map<String, String> headers, int timeoutSeconds) {
        this.endpoint = endpoint;
        this.headers = headers;
        // In OkHttp a call timeout of 0 means none, so with 0 a request has no overall deadline.
        this.client = new OkHttpClient.Builder().callTimeout(timeoutSeconds, TimeUnit.SECONDS).build();
    }

    /**
     * Keeps an open connection; its URL is the endpoint.
     */
    public OtlpHttpSpanExporter(HttpURLConnection connection, int timeoutSeconds) {
        // The headers map starts empty, so requests carry no extra headers unless entries are
        // added to it.
        this(connection.getURL().toString(), new HashMap<>(), timeoutSeconds);
        this.connection = connection;
    }

    /**
     * Posts one request for the batch; returns whether the collector accepted it.
     */
    public boolean export(TelemetryBuilder resource, List<SpanBuilder.RecordingSpan> spans) {
        try {
            JSONArray spanArray = new JSONArray();
            for (SpanBuilder.RecordingSpan span : spans) {
                spanArray.put(span.toJson());
            }
            // An empty list makes spans.get(0) throw, which the catch turns into false; every span
            // is filed under the first span's scope name.
            JSONObject scopeSpans = new JSONObject().put("scope", new JSONObject().put("name", spans.get(0).scopeName)).put("spans", spanArray);
            JSONObject resourceSpans = new JSONObject().put("resource", new JSONObject().put("attributes", toJson(resource.attributes.asMap())))
                    .put("scopeSpans", new JSONArray().put(scopeSpans));
            String body = new JSONObject().put("resourceSpans", new JSONArray().put(resourceSpans)).toString();
            Request.Builder request = new Request.Builder().url(endpoint).post(RequestBody.create(body, MediaType.get("application/json")));
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.addHeader(header.getKey(), String.valueOf(header.getValue()));
            }
            // try-with-resources closes the response so its connection is released; any status
            // outside 200-299 counts as rejected.
            try (Response response = client.newCall(request.build()).execute()) {
                return response.isSuccessful();
            }
        } catch (Exception e) {
            AppLogger.logWarning("span export failed", e);
            return false;
        }
    }

    static JSONArray toJson(Map<String, ?> attributes) throws JSONException {
        JSONArray array = new JSONArray();
        for (Map.Entry<String, ?> entry : attributes.entrySet()) {
            // Every value is sent as an OTLP stringValue, so numbers and booleans arrive as text,
            // and a null value becomes the string null.
            array.put(new JSONObject().put("key", entry.getKey()).put("value", new JSONObject().put("stringValue", String.valueOf(entry.getValue()))));
        }
        return array;
    }
}
