/*
 * Sets up one process-wide tracer that exports spans over OTLP HTTP through a batch processor. It
 * also offers helpers that open, end or auto-complete spans stamped with room, peer and SDK name.
 * getInstance builds the single instance only once every input is non-null and non-empty. The
 * constructor wires exporter, batch processor, tracer provider and SDK, then creates a root span.
 * A disabled or endpoint-less config, or any setup failure, leaves tracesEnabled false, so
 * completeSpan, traceAutoComplete and flush do nothing and trace returns null.
 */
package live.videosdk.rtc.android.lib.openTelemetry;

import com.valrolio.videoconferenceonlinemeetings.AppLogger;
import com.valrolio.videoconferenceonlinemeetings.Attributes;
import com.valrolio.videoconferenceonlinemeetings.BatchSpanProcessor;
import com.valrolio.videoconferenceonlinemeetings.Clock;
import com.valrolio.videoconferenceonlinemeetings.Context;
import com.valrolio.videoconferenceonlinemeetings.ContextKey;
import com.valrolio.videoconferenceonlinemeetings.ContextKeys;
import com.valrolio.videoconferenceonlinemeetings.ContextPropagatorsImpl;
import com.valrolio.videoconferenceonlinemeetings.HeadersBuilder;
import com.valrolio.videoconferenceonlinemeetings.LifecycleHolder;
import com.valrolio.videoconferenceonlinemeetings.LogLimitsSupplier;
import com.valrolio.videoconferenceonlinemeetings.SdkLoggerProvider;
import com.valrolio.videoconferenceonlinemeetings.MeterProviderImpl;
import com.valrolio.videoconferenceonlinemeetings.OtlpExporterBuilder;
import com.valrolio.videoconferenceonlinemeetings.OtlpHttpSpanExporter;
import com.valrolio.videoconferenceonlinemeetings.PropagatedSpan;
import com.valrolio.videoconferenceonlinemeetings.ResourceAttributeKeys;
import com.valrolio.videoconferenceonlinemeetings.ScopeInfo;
import com.valrolio.videoconferenceonlinemeetings.SdkTracerProvider;
import com.valrolio.videoconferenceonlinemeetings.Span;
import com.valrolio.videoconferenceonlinemeetings.SpanBuilder;
import com.valrolio.videoconferenceonlinemeetings.SpanContextImpl;
import com.valrolio.videoconferenceonlinemeetings.SpanEventAttributes;
import com.valrolio.videoconferenceonlinemeetings.TelemetryBuilder;
import com.valrolio.videoconferenceonlinemeetings.TelemetrySdk;
import com.valrolio.videoconferenceonlinemeetings.TextMapPropagator;
import com.valrolio.videoconferenceonlinemeetings.Tracer;
import com.valrolio.videoconferenceonlinemeetings.TracerProviderBuilder;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class VideoSDKTelemetry {
  /**
   * volatile lets the double-checked locking in getInstance see a fully constructed instance from
   * any thread.
   */
  private static volatile VideoSDKTelemetry INSTANCE = null;
  Tracer tracer;
  SdkTracerProvider sdkTracerProvider;
  boolean tracesEnabled = false;
  Span root_span;
  /**
   * The room and peer ids are static and set only when tracing is enabled; trace and
   * traceAutoComplete stamp them on every span they create.
   */
  static String _roomId;
  static String _peerId;

  private VideoSDKTelemetry(
    String roomId,
    String peerId,
    String token,
    JSONObject telemetryConfig,
    JSONObject userInfo) {
    // The tracer name defaults to the peer id and is replaced by an empty string further down when
    // the peer id is null or empty.
    String tracerName = peerId;
    try {
      this.tracesEnabled = telemetryConfig.optBoolean("enabled");
      String collectorEndpoint = telemetryConfig.optString("pbEndPoint");

      // Returning here leaves tracer, sdkTracerProvider and root_span null. The methods guarded by
      // tracesEnabled never reach them in that state.
      if (!tracesEnabled || collectorEndpoint.isEmpty()) {
        this.tracesEnabled = false;
        return;
      }

      _roomId = roomId;
      _peerId = peerId;

      // The resource carries a fixed service name and version and becomes the tracer provider's
      // resource further down.
      TelemetryBuilder otelBuilder =
        TelemetryBuilder.DEFAULT.withResource(
          TelemetryBuilder.create(
            Attributes.of(
              ResourceAttributeKeys.SERVICE_NAME,
              "videosdk-otel",
              ResourceAttributeKeys.SERVICE_VERSION,
              "0.0.1"),null));

      OtlpExporterBuilder spanExporterBuilder = new OtlpExporterBuilder(18);
      spanExporterBuilder.setEndpoint(collectorEndpoint);
      spanExporterBuilder.headers.addHeader("Authorization", token);
      OtlpHttpSpanExporter spanExporter = spanExporterBuilder.build();

      // Both durations are converted to nanoseconds before reaching the batch processor: 5000 ms
      // becomes 5,000,000,000 ns and 30000 ms becomes 30,000,000,000 ns.
      long scheduleDelayNanos = TimeUnit.MILLISECONDS.toNanos(5000L);
      long exporterTimeoutNanos = TimeUnit.MILLISECONDS.toNanos(30000L);
      BatchSpanProcessor batchSpanProcessor =
        new BatchSpanProcessor(spanExporter, scheduleDelayNanos, exporterTimeoutNanos);

      TracerProviderBuilder tracerProviderBuilder = new TracerProviderBuilder();
      // The batch processor goes into the builder's own list, and that same list is passed to the
      // provider. The clock, id generator, span limits and sampler are whatever the builder holds
      // by default.
      ArrayList spanProcessors = tracerProviderBuilder.spanProcessors;
      spanProcessors.add(batchSpanProcessor);
      tracerProviderBuilder.resource = otelBuilder;
      this.sdkTracerProvider = new SdkTracerProvider(
        tracerProviderBuilder.clock,
        tracerProviderBuilder.idGenerator,
        tracerProviderBuilder.resource,
        tracerProviderBuilder.spanLimits,
        tracerProviderBuilder.sampler,
        spanProcessors);

      TextMapPropagator textPropagator = TextMapPropagator.DEFAULT;
      Objects.requireNonNull(textPropagator, "textPropagator");
      ContextPropagatorsImpl propagators = new ContextPropagatorsImpl(textPropagator);

      // The meter and logger providers get empty lists; only the tracer provider is given an
      // exporter here.
      MeterProviderImpl meterProvider =
        new MeterProviderImpl(new ArrayList<>(), new ArrayList<>(), TelemetryBuilder.DEFAULT, Clock.DEFAULT);

      SdkLoggerProvider loggerProvider =
        new SdkLoggerProvider(TelemetryBuilder.DEFAULT, new LogLimitsSupplier(2), new ArrayList<>());

      TelemetrySdk otelSdk =
        new TelemetrySdk(sdkTracerProvider, meterProvider, loggerProvider, propagators);
      SdkTracerProvider tracerProvider = otelSdk.tracers.tracerProvider;

      if (peerId == null || peerId.isEmpty()) {
        SdkTracerProvider.logger.fine("Tracer requested without instrumentation scope name.");
        tracerName = "";
      }
      // The tracer is looked up by name in the provider's registry under the default scope info.
      this.tracer = (Tracer) tracerProvider.tracerRegistry.get(ScopeInfo.DEFAULT, tracerName);

      // The root span name is built from the ids: room "abc" and peer "p1" give
      // "room_abc_peer_p1_sdk_android". userId and email come from userInfo and are empty strings
      // when absent.
      this.root_span = this.tracer
          .spanBuilder("room_" + roomId + "_peer_" + peerId + "_sdk_android")
          .setAttribute("roomId", roomId)
          .setAttribute("peerId", peerId)
          .setAttribute("sdkName", "android")
          .setAttribute("userId", userInfo.optString("userId"))
          .setAttribute("email", userInfo.optString("email"))
          .startSpan();

        // The root span is ended at once. It still serves as the parent that getCurrentSpan and
        // traceAutoComplete fall back to.
        root_span.end();

    } catch (Exception e) {
          // Setup errors are logged and swallowed, so the constructor always returns an instance,
          // with tracing off.
          this.tracesEnabled = false;
          VideoSDKLogs.createLog("Error in VideoSDKTelemetry  \n " + e.getMessage(),"DEBUG");
          AppLogger.getLogger("Videosdk");
          LifecycleHolder.warn(new Object[] {e.getMessage()});
    }
  }

  static public VideoSDKTelemetry getInstance(String roomId, String peerId, String token,
                                              JSONObject telemetryConfig, JSONObject userInfo) {
    if (INSTANCE == null) {
      synchronized (VideoSDKTelemetry.class) {
        // The second check under the lock keeps two racing threads from both constructing. If any
        // argument is null or empty, INSTANCE stays null and null is returned, and a later call
        // tries again.
        if (INSTANCE == null && roomId != null && peerId != null && token != null && telemetryConfig != null && telemetryConfig.length() != 0 && userInfo != null && userInfo.length() != 0) {
          INSTANCE = new VideoSDKTelemetry(roomId, peerId, token, telemetryConfig, userInfo);
        }
      }
    }
    return INSTANCE;
  }

  static public void resetInstance() {
    // Only the reference is cleared, so the old tracer provider is not shut down here; flush is
    // what shuts it down. The next valid getInstance call builds a fresh instance.
    INSTANCE = null;
  }

  public void completeSpan(Span span, SpanEventAttributes type, String text) {
    if (tracesEnabled) {
      // The event is added before end so it falls inside the span. A null span, which trace can
      // return, throws here while tracing is on.
      span.addEvent(type, text);
      span.end();
    }
  }

  public void flush() {
    if (tracesEnabled) {
      // Shutting down the provider does not clear tracesEnabled, and nothing in this class builds
      // a new provider afterwards.
      sdkTracerProvider.shutdown();
    }
  }

  public Span getCurrentSpan() {
    // the context stores keys and values alternately; find the value stored under the span key
    Context context = Context.current();
    ContextKey spanKey = ContextKeys.SPAN_KEY;
    Object value = null;
    for (int i = 0; i < context.entries.length; i += 2) {
      if (context.entries[i] == spanKey) {
        value = context.entries[i + 1];
        break;
      }
    }

    Span currentSpan = (Span) value;
    // With no span stored in the context, PropagatedSpan.NO_OP is used, so the span-id check below
    // always has a span to inspect.
    if (currentSpan == null) {
      currentSpan = PropagatedSpan.NO_OP;
    }

    // an all-zero span id marks an invalid span, so fall back to the root span
    if (currentSpan == null || ((SpanContextImpl) currentSpan.getSpanContext()).spanId == "0000000000000000") {
      return root_span;
    }

    return currentSpan;
  }

  public Span trace(String spanName, Map<?, ?> attributes, Span parentSpan) {
    Span span = null;

    if (tracesEnabled) {
      if (parentSpan == null) {
        // Without an explicit parent, the new span hangs under the span in the current context, or
        // under the root span when that one is invalid.
        parentSpan = getCurrentSpan();
      }

      try {
        SpanBuilder spanBuilder = tracer.spanBuilder(spanName);
        // The parent is attached to the current context, so the new span becomes a child of
        // parentSpan.
        span = spanBuilder.setParent(Context.current().with(parentSpan)).startSpan();

        if (span != null) {
          if (attributes != null) {
            for (Map.Entry<?, ?> entry : attributes.entrySet()) {
                // Caller attributes are set first, so the fixed roomId, peerId and sdkName set
                // just after replace same-named caller keys. A null key or value throws; the catch
                // logs it, and the already started span is still returned without the fixed
                // attributes.
                span.setAttribute(entry.getKey().toString(), entry.getValue().toString());
            }
          }
          span.setAttribute("roomId", _roomId);
          span.setAttribute("peerId", _peerId);
          span.setAttribute("sdkName", "android");
        }
      } catch (Exception ex) {
        // Failures go both to the remote log at DEBUG level and to the local warning log. The
        // caller gets the span if it was started, otherwise null.
        VideoSDKLogs.createLog("Error in VideoSDKTelemetry :: trace() \n " + ex.getMessage(),"DEBUG");
        AppLogger.getLogger("VideoSDK");
        LifecycleHolder.warn(new Object[] {ex.getMessage()});
      }
    }
    return span;
  }

  public void traceAutoComplete(
    String spanName,
    Map<?, ?> attributes,
    Span parentSpan,
    SpanEventAttributes eventAttribute,
    String event) {
    if (tracesEnabled) {
      // Unlike trace, the default parent here is always the root span, never the span in the
      // current context.
      if (parentSpan == null) parentSpan = this.root_span;

      try {
        SpanBuilder spanBuilder = tracer.spanBuilder(spanName);
        Span span = spanBuilder.setParent(Context.current().with(parentSpan)).startSpan();

        if (span != null) {
          if (attributes != null) {
            for (Map.Entry<?, ?> entry : attributes.entrySet()) {
              span.setAttribute(entry.getKey().toString(), entry.getValue().toString());
            }
          }

          span.setAttribute("roomId", _roomId);
          span.setAttribute("peerId", _peerId);
          span.setAttribute("sdkName", "android");

          // The event is added only when both its type and its text are given.
          if (eventAttribute != null && event != null) {
            span.addEvent(eventAttribute, event);
          }

          // The span is ended inside this method and never returned, so callers cannot add to it
          // later.
          span.end();
        }
      } catch (Exception ex) {
        VideoSDKLogs.createLog("Error in VideoSDKTelemetry :: traceAutoComplete() \n " + ex.getMessage(),"DEBUG");
        AppLogger.getLogger("VideoSDK");
        LifecycleHolder.warn(new Object[] {ex.getMessage()});
      }
    }
  }
}
