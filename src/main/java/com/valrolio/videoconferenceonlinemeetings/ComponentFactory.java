/*
 * One class implements many small interfaces, and the int role fixed at construction decides how
 * create, parse and toString behave; the other interface methods behave the same for every role.
 * The ROLE_ constants are shared, ready-made instances. Two static helpers do not depend on role.
 * One opens an HTTP GET connection. The other deletes text around the cursor in an editor and
 * widens the deletion over whole atomic spans. The remaining methods register crash-report
 * encoders, wrap component definitions with named factories, and write formatted messages to the
 * Android log.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.graphics.PointF;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;
import android.view.inputmethod.InputConnection;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.ComponentRegistrar;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class ComponentFactory implements EncoderConfigurator, MessageLogger, BuildOutputFactory, KeyframeSource, MenuCallback, InstanceFactory, JsonValueParser, TextPropagator, ElementVisitor, Continuation, TimeSource, ComponentsProcessor, EmptyState, ProgressRange {
    public static final ComponentFactory ROLE_1 = new ComponentFactory(1);
    public static final ComponentFactory ROLE_2 = new ComponentFactory(2);
    public static final ComponentFactory ROLE_3 = new ComponentFactory(3);
    public static final ComponentFactory ROLE_5 = new ComponentFactory(5);
    public static final ComponentFactory ROLE_6 = new ComponentFactory(6);
    public static final ComponentFactory ROLE_7 = new ComponentFactory(7);
    public static final ComponentFactory ROLE_8 = new ComponentFactory(8);
    public static final ComponentFactory ROLE_9 = new ComponentFactory(9);
    public static final ComponentFactory ROLE_10 = new ComponentFactory(10);
    public static final ComponentFactory ROLE_11 = new ComponentFactory(11);
    public static final ComponentFactory ROLE_12 = new ComponentFactory(12);
    public static final ComponentFactory ROLE_13 = new ComponentFactory(13);
    public static final ComponentFactory ROLE_14 = new ComponentFactory(14);
    public static final ComponentFactory ROLE_15 = new ComponentFactory(15);
    public static final ComponentFactory ROLE_16 = new ComponentFactory(16);
    public static final ComponentFactory ROLE_17 = new ComponentFactory(17);
    /**
     * Set once in the constructor and never changed; create, parse and toString switch on it, and
     * any value they do not list goes to their default branch.
     */
    public final int role;

    public ComponentFactory(int role) {
        this.role = role;
    }

    /**
     * Opens the URL, sets the method to GET and connects before wrapping, so the returned exporter
     * holds a connection that is already open; a malformed uri or a failed connect surfaces as an
     * IOException here.
     */
    public static OtlpHttpSpanExporter openGetConnection(String uri) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(uri).openConnection();
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        return new OtlpHttpSpanExporter(httpURLConnection, 0);
    }

    // Deletes the text around a collapsed selection, widened to cover every atomic span it touches.
    public static boolean deleteSpanText(InputConnection inputConnection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        // Stays false on every early exit, so a false result means the text was not changed.
        boolean deleted = false;
        // A null editable, a null connection or a negative length returns false without touching
        // the text.
        if (editable != null && inputConnection != null && beforeLength >= 0 && afterLength >= 0) {
            int start = Selection.getSelectionStart(editable);
            int end = Selection.getSelectionEnd(editable);
            // Only a collapsed cursor qualifies; a missing selection (-1) or a highlighted range
            // returns false.
            if (start != -1 && end != -1 && start == end) {
                int rangeEnd;
                // In code-point mode a surrogate pair counts as one unit, so both bounds are found
                // by walking char by char rather than by plain arithmetic.
                if (inCodePoints) {
                    int remainingBefore = Math.max(beforeLength, 0);
                    int textLength = editable.length();
                    // Walks left from the cursor. break findStart keeps the computed start, and
                    // any other way out ends at start = -1.
                    findStart: {
                        if (start >= 0 && textLength >= start && remainingBefore >= 0) {
                            invalidStart: while (true) {
                                // Set after a low surrogate; the next char to the left must be its
                                // high half. For a😀b with the cursor at 3 and one code point to
                                // delete, start moves to 2 (low), then to 1 (high), which
                                // completes the pair and leaves start = 1, so the emoji is
                                // covered.
                                boolean pendingLowSurrogate = false;
                                while (true) {
                                    if (remainingBefore == 0) {
                                        break findStart;
                                    }
                                    // Running past the start of the text with code points still to
                                    // count clamps start to 0, unless half a pair is pending,
                                    // which makes the range invalid.
                                    if (--start < 0) {
                                        if (pendingLowSurrogate) {
                                            break invalidStart;
                                        }
                                        start = 0;
                                        break findStart;
                                    }
                                    char ch = editable.charAt(start);
                                    if (pendingLowSurrogate) {
                                        if (!Character.isHighSurrogate(ch)) {
                                            break invalidStart;
                                        }
                                        remainingBefore--;
                                        break;
                                    }
                                    // An ordinary char counts as one code point.
                                    if (!Character.isSurrogate(ch)) {
                                        remainingBefore--;
                                        continue;
                                    }
                                    // A high surrogate reached while no low half is pending is
                                    // unpaired, which invalidates the range.
                                    if (Character.isHighSurrogate(ch)) {
                                        break invalidStart;
                                    }
                                    pendingLowSurrogate = true;
                                }
                            }
                        }
                        // Reached on an unpaired surrogate or on out-of-range inputs; -1 makes the
                        // method return false below.
                        start = -1;
                    }
                    int remainingAfter = Math.max(afterLength, 0);
                    rangeEnd = editable.length();
                    // Mirrors the backward walk: end moves right, and rangeEnd starts as the text
                    // length, so running off the end clamps to it.
                    findEnd: {
                        if (end >= 0 && rangeEnd >= end && remainingAfter >= 0) {
                            invalidEnd: while (true) {
                                // Set after a high surrogate; the next char must be its low half.
                                // For a😀b with the cursor at 1 and one code point, end moves to 2
                                // and then to 3, giving rangeEnd = 3.
                                boolean pendingHighSurrogate = false;
                                while (true) {
                                    if (remainingAfter == 0) {
                                        rangeEnd = end;
                                        break findEnd;
                                    }
                                    if (end >= rangeEnd) {
                                        if (pendingHighSurrogate) {
                                            break invalidEnd;
                                        }
                                        break findEnd;
                                    }
                                    char ch = editable.charAt(end);
                                    if (pendingHighSurrogate) {
                                        if (!Character.isLowSurrogate(ch)) {
                                            break invalidEnd;
                                        }
                                        remainingAfter--;
                                        end++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(ch)) {
                                        remainingAfter--;
                                        end++;
                                        continue;
                                    }
                                    // A low surrogate with no high half before it is unpaired and
                                    // invalidates the range.
                                    if (Character.isLowSurrogate(ch)) {
                                        break invalidEnd;
                                    }
                                    end++;
                                    pendingHighSurrogate = true;
                                }
                            }
                        }
                        // Marks an invalid forward range; a failure in either walk returns false
                        // at the check below.
                        rangeEnd = -1;
                    }
                    if (start == -1 || rangeEnd == -1) {
                        return deleted;
                    }
                } else {
                    // Char mode only clamps to the text: cursor 2 with beforeLength 5 gives start
                    // 0, and end plus afterLength is capped at length().
                    start = Math.max(start - beforeLength, 0);
                    rangeEnd = Math.min(end + afterLength, editable.length());
                }
                // Text is deleted only when at least one AtomicTextSpan overlaps the range; with
                // none, the text stays unchanged and the method returns false.
                AtomicTextSpan[] spans = editable.getSpans(start, rangeEnd, AtomicTextSpan.class);
                if (spans != null && spans.length > 0) {
                    for (AtomicTextSpan span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        // Widens the range to cover each span fully, so no span is left partly
                        // deleted; for example, range 3..5 with a span at 1..6 becomes 1..6.
                        start = Math.min(spanStart, start);
                        rangeEnd = Math.max(spanEnd, rangeEnd);
                    }
                    // Clamps the widened bounds to the current text before deleting.
                    int deleteStart = Math.max(start, 0);
                    int deleteEnd = Math.min(rangeEnd, editable.length());
                    // Wraps the delete in a batch edit on the input connection so that it is
                    // reported as one edit.
                    inputConnection.beginBatchEdit();
                    editable.delete(deleteStart, deleteEnd);
                    inputConnection.endBatchEdit();
                    deleted = true;
                }
            }
        }
        return deleted;
    }

    @Override
    public final boolean isCachedValueEnabled(float progress) {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public final AnimationKeyframe getCurrentKeyframe() {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public final BuildOutput build() {
        // Every role returns the same shared no-op build output.
        return NoopBuildOutput.INSTANCE;
    }

    /**
     * Reports no change at any progress, consistent with isEmpty returning true and the fixed 0 to
     * 1 range below.
     */
    @Override
    public final boolean isValueChanged(float progress) {
        return false;
    }

    /**
     * Registers each encoder under a pair of classes, so values of either class in a pair are
     * serialized by the same encoder instance.
     */
    @Override
    public final void configure(EncoderRegistry registry) {
        registry.registerEncoder(CrashReport.class, CrashReportEncoder.INSTANCE);
        registry.registerEncoder(CrashReportValue.class, CrashReportEncoder.INSTANCE);
        registry.registerEncoder(ReportSession.class, ReportSessionEncoder.INSTANCE);
        registry.registerEncoder(ReportSessionValue.class, ReportSessionEncoder.INSTANCE);
        registry.registerEncoder(SessionApplication.class, SessionApplicationEncoder.INSTANCE);
        registry.registerEncoder(SessionApplicationValue.class, SessionApplicationEncoder.INSTANCE);
        registry.registerEncoder(ContextKeys.class, ContextKeysEncoder.INSTANCE);
        registry.registerEncoder(ContextKeysValue.class, ContextKeysEncoder.INSTANCE);
        registry.registerEncoder(SessionUser.class, SessionUserEncoder.INSTANCE);
        registry.registerEncoder(SessionUserValue.class, SessionUserEncoder.INSTANCE);
        registry.registerEncoder(SessionOperatingSystem.class, SessionOperatingSystemEncoder.INSTANCE);
        registry.registerEncoder(SessionOperatingSystemValue.class, SessionOperatingSystemEncoder.INSTANCE);
        registry.registerEncoder(SessionDevice.class, SessionDeviceEncoder.INSTANCE);
        registry.registerEncoder(SessionDeviceValue.class, SessionDeviceEncoder.INSTANCE);
        registry.registerEncoder(LogEvent.class, LogEventEncoder.INSTANCE);
        registry.registerEncoder(LogEventValue.class, LogEventEncoder.INSTANCE);
        registry.registerEncoder(EventApplication.class, EventApplicationEncoder.INSTANCE);
        registry.registerEncoder(EventApplicationValue.class, EventApplicationEncoder.INSTANCE);
        registry.registerEncoder(EventExecution.class, EventExecutionEncoder.INSTANCE);
        registry.registerEncoder(EventExecutionValue.class, EventExecutionEncoder.INSTANCE);
        registry.registerEncoder(ExecutionThread.class, ExecutionThreadEncoder.INSTANCE);
        registry.registerEncoder(ExecutionThreadValue.class, ExecutionThreadEncoder.INSTANCE);
        registry.registerEncoder(ThreadFrame.class, ThreadFrameEncoder.INSTANCE);
        registry.registerEncoder(ThreadFrameValue.class, ThreadFrameEncoder.INSTANCE);
        registry.registerEncoder(ExceptionDetails.class, ExceptionDetailsEncoder.INSTANCE);
        registry.registerEncoder(ExceptionDetailsValue.class, ExceptionDetailsEncoder.INSTANCE);
        registry.registerEncoder(ExitInfo.class, ExitInfoEncoder.INSTANCE);
        registry.registerEncoder(ExitInfoValue.class, ExitInfoEncoder.INSTANCE);
        registry.registerEncoder(BuildIdMapping.class, BuildIdMappingEncoder.INSTANCE);
        registry.registerEncoder(BuildIdMappingValue.class, BuildIdMappingEncoder.INSTANCE);
        registry.registerEncoder(ExecutionSignal.class, ExecutionSignalEncoder.INSTANCE);
        registry.registerEncoder(ExecutionSignalValue.class, ExecutionSignalEncoder.INSTANCE);
        registry.registerEncoder(BinaryImage.class, BinaryImageEncoder.INSTANCE);
        registry.registerEncoder(BinaryImageValue.class, BinaryImageEncoder.INSTANCE);
        registry.registerEncoder(CustomAttribute.class, CustomAttributeEncoder.INSTANCE);
        registry.registerEncoder(CustomAttributeValue.class, CustomAttributeEncoder.INSTANCE);
        registry.registerEncoder(EventDevice.class, EventDeviceEncoder.INSTANCE);
        registry.registerEncoder(EventDeviceValue.class, EventDeviceEncoder.INSTANCE);
        registry.registerEncoder(EventLog.class, EventLogEncoder.INSTANCE);
        registry.registerEncoder(EventLogValue.class, EventLogEncoder.INSTANCE);
        registry.registerEncoder(FilesPayload.class, FilesPayloadEncoder.INSTANCE);
        registry.registerEncoder(FilesPayloadValue.class, FilesPayloadEncoder.INSTANCE);
        registry.registerEncoder(PayloadFile.class, PayloadFileEncoder.INSTANCE);
        registry.registerEncoder(PayloadFileValue.class, PayloadFileEncoder.INSTANCE);
    }

    @Override
    public final Object create(ComponentLookup container) {
        // Roles 5, 6 and 7 take the executor qualified by BackgroundPool, LightweightPool and
        // BlockingPool; every other role takes the MainThreadPool one. Each call wraps its
        // executor in a new ExecutorDispatcher.
        switch (this.role) {
            case 5: {
                Object executor = container.get(new QualifiedType(BackgroundPool.class, Executor.class));
                // Throws if the container returns null for the qualified executor.
                Intrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorDispatcher((Executor) executor);
            }
            case 6: {
                Object executor = container.get(new QualifiedType(LightweightPool.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorDispatcher((Executor) executor);
            }
            case 7: {
                Object executor = container.get(new QualifiedType(BlockingPool.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorDispatcher((Executor) executor);
            }
            default: {
                Object executor = container.get(new QualifiedType(MainThreadPool.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorDispatcher((Executor) executor);
            }
        }
    }

    /**
     * Together with getStartDelayProgress, this gives the full 0 to 1 progress range for every
     * role.
     */
    @Override
    public final float getEndProgress() {
        return 1.0f;
    }

    @Override
    public final float getStartDelayProgress() {
        return 0.0f;
    }

    /**
     * Declines every submenu, so nothing opens through this callback.
     */
    @Override
    public final boolean onOpenSubMenu(SdkConfig sdkConfig) {
        return false;
    }

    @Override
    public final Object parse(JsonTokenReader reader, float scale) {
        // Role 9 returns the scaled float. Role 10 rounds the scaled value to an int: 1.6 at scale
        // 2 gives 3.2, which becomes 3. Every other role parses a point.
        switch (this.role) {
            case 9: {
                return Float.valueOf(JsonValues.readFloat(reader) * scale);
            }
            case 10: {
                return Math.round(JsonValues.readFloat(reader) * scale);
            }
            default: {
                // Two token kinds are passed to readPoint. Kind 7 reads x and y as two consecutive
                // doubles. Any other token throws, with the token's name in the message.
                int token = reader.peek();
                if (token == 1) {
                    return JsonValues.readPoint(reader, scale);
                }
                if (token == 3) {
                    return JsonValues.readPoint(reader, scale);
                }
                if (token != 7) {
                    throw new IllegalArgumentException("Cannot convert json to point. Next token is "
                            .concat(MessagingUtils.getJsonTokenName(token)));
                }
                // Both coordinates are scaled: 1.5 and 4 at scale 2 give (3, 8).
                PointF point = new PointF((float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
                // Skips any values after the two coordinates, so the reader is left past them.
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                return point;
            }
        }
    }

    @Override
    public final void visit(Element element) {
    }

    /**
     * Always reports empty, whatever the role.
     */
    @Override
    public final boolean isEmpty() {
        return true;
    }

    /**
     * Returns a new list in the registrar's order. Each named definition is rebuilt with the same
     * name, interfaces, dependencies, instantiation, type and published events, but its factory is
     * replaced by a NamedComponentFactory that wraps the original definition. Unnamed definitions
     * are added unchanged.
     */
    public List wrapComponents(ComponentRegistrar componentRegistrar) {
        ArrayList list = new ArrayList<>();
        for (ComponentDefinition component : (List<ComponentDefinition>) componentRegistrar.getComponents()) {
            String name = component.name;
            if (name != null) {
                NamedComponentFactory factory = new NamedComponentFactory(name, component, 0);
                int type = component.type;
                Set publishedEvents = component.publishedEvents;
                Set providedInterfaces = component.providedInterfaces;
                Set dependencies = component.dependencies;
                int instantiation = component.instantiation;
                component = new ComponentDefinition(name, providedInterfaces, dependencies, instantiation, type, factory, publishedEvents);
            }
            list.add(component);
        }
        return list;
    }

    @Override
    public void log(int priority, String tag, Throwable throwable, String message, Object... args) {
        // A null args array throws before anything else; a null message logs nothing, and an empty
        // one returns early.
        Intrinsics.checkNotNullParameter(args, "args");
        if (message != null) {
            if (message.length() == 0) {
                return;
            }
            // For a null throwable Android returns an empty trace, and only the formatted message
            // is logged; otherwise the trace follows the message after a newline.
            String stackTrace = Log.getStackTraceString(throwable);
            Intrinsics.checkNotNullExpressionValue(stackTrace, "getStackTraceString(t)");
            String text;
            if (stackTrace.length() == 0) {
                Object[] formatArgs = Arrays.copyOf(args, args.length);
                // String.format throws if the format specifiers in the message do not match args.
                text = String.format(message, Arrays.copyOf(formatArgs, formatArgs.length));
            } else {
                Object[] formatArgs = Arrays.copyOf(args, args.length);
                text = StringUtils.concat(String.format(message, Arrays.copyOf(formatArgs, formatArgs.length)), "\n", stackTrace);
            }
            Log.println(priority, tag, text);
        }
    }

    @Override
    public final void onCloseMenu(SdkConfig sdkConfig, boolean allMenusAreClosing) {
    }

    /**
     * Ignores the task and always yields null as the continuation result.
     */
    @Override
    public final Object then(Task task) {
        return null;
    }

    @Override
    public final String toString() {
        // Role 14 prints SystemClock{}, role 12 falls out of the switch to NoopTextMapPropagator,
        // and every other role uses Object's default string.
        switch (this.role) {
            default: {
                return super.toString();
            }
            case 14: {
                return "SystemClock{}";
            }
            case 12: 
        }
        return "NoopTextMapPropagator";
    }
}
