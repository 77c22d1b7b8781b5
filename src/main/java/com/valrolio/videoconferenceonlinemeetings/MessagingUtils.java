/*
 * Static helpers of two kinds: converters from small integer codes to fixed names, and one-line
 * wrappers around logging, analytics, notification and resource calls. Most converters return the
 * text "null" for an unknown code, but getOperatorName and getSourceName throw
 * NullPointerException, so callers must pass only known codes to those two. Wrappers taking a
 * StringBuilder append to it, so the caller's prefix precedes the message and the builder keeps
 * the added text.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrolio.videoconferenceonlinemeetings.Vidcal_CountryLanguage.Meet_CalLanguageSelectActivity;

import live.videosdk.rtc.android.lib.lv.RoomStore;
import live.videosdk.rtc.android.lib.openTelemetry.VideoSDKLogs;

public abstract class MessagingUtils {

   /**
    * 1 and 2 give LONG and DOUBLE; any other code, including 0, gives the four-letter text "null",
    * not a null reference.
    */
   public static String getNumberTypeName(final int numberType) {
      switch (numberType) {
         case 1:
            return "LONG";
         
         case 2:
            return "DOUBLE";
         
         default:
            return "null";
      }
   }
   
   /**
    * Accepts codes 1 to 10 only; for example 5 gives NAME and 11 gives "null".
    */
   public static String getJsonTokenName(final int token) {
      switch (token) {
         case 1:
            return "BEGIN_ARRAY";
         case 2:
            return "END_ARRAY";
         case 3:
            return "BEGIN_OBJECT";
         case 4:
            return "END_OBJECT";
         case 5:
            return "NAME";
         case 6:
            return "STRING";
         case 7:
            return "NUMBER";
         case 8:
            return "BOOLEAN";
         case 9:
            return "NULL";
         case 10:
            return "END_DOCUMENT";
         default:
            return "null";
      }
   }
   
   /**
    * Accepts codes 1 to 5 only; for example 3 gives CLIENT.
    */
   public static String getRoleName(final int role) {
      switch (role) {
         case 1:
            return "INTERNAL";
         case 2:
            return "SERVER";
         case 3:
            return "CLIENT";
         case 4:
            return "PRODUCER";
         case 5:
            return "CONSUMER";
         default:
            return "null";
      }
   }
   
   /**
    * Treats 0 as the null case: a zero value throws NullPointerException with a message
    * RuntimeHelpers builds from name, its trace passed through sanitizeStackTrace; any nonzero
    * value passes.
    */
   public static void requireNonNull(int value, String name) {
      if (value == 0) {
         NullPointerException exception = new NullPointerException(RuntimeHelpers.buildNullMessage(name));
         RuntimeHelpers.sanitizeStackTrace(exception, RuntimeHelpers.class.getName());
         throw exception;
      }
   }
   
   /**
    * A null error message is appended as the text null by StringBuilder; the combined text goes to
    * store.addNotify under type.
    */
   public static void notifyError(AppException error, StringBuilder builder, RoomStore store, String type) {
      builder.append(error.getMessage());
      store.addNotify(type, builder.toString());
   }
   
   public static void logEvent(FirebaseAnalytics analytics, String eventName) {
      analytics.logEvent(eventName, new Bundle());
   }
   
   /**
    * Writes the combined text through VideoSDKLogs under tag and also prints the stack trace;
    * logThrowable does the same for an AppException.
    */
   public static void logException(Exception exception, StringBuilder builder, String tag) {
      builder.append(exception.getMessage());
      VideoSDKLogs.createLog(builder.toString(), tag);
      exception.printStackTrace();
   }
   
   public static void logThrowable(AppException throwable, StringBuilder sb, String str) {
      sb.append(throwable.getMessage());
      VideoSDKLogs.createLog(sb.toString(), str);
      throwable.printStackTrace();
   }
   
   /**
    * Example: a builder holding "t=", value 5 and suffix "ms" returns "t=5ms", and the builder
    * keeps that text.
    */
   public static String appendAndGet(StringBuilder builder, long value, String suffix) {
      builder.append(value);
      builder.append(suffix);
      return builder.toString();
   }
   
   /**
    * value is a drawable resource id resolved through the activity's resources.
    */
   public static void setLayoutBackground(Meet_CalLanguageSelectActivity activity, int value, RelativeLayout relativeLayout) {
      relativeLayout.setBackground(activity.getResources().getDrawable(value));
   }
   
   /**
    * Accepts codes 1 to 9 only; for example 6 gives greater_or_equal, while 0 or 10 throws
    * NullPointerException.
    */
   public static String getOperatorName(int operatorValue) {
      switch (operatorValue) {
         case 1:
            return "greater";
         case 2:
            return "less";
         case 3:
            return "equal";
         case 4:
            return "not_equal";
         case 5:
            return "less_or_equal";
         case 6:
            return "greater_or_equal";
         case 7:
            return "exists";
         case 8:
            return "not_exists";
         case 9:
            return "in";
         default:
            throw new NullPointerException();
      }
   }
   
   /**
    * 1 gives NOTIFICATION_CLICK, 2 APP_OPEN, 3 APP_CLOSE, and any other code "null".
    */
   public static String getEventName(int eventValue) {
      if (eventValue != 1) {
         if (eventValue != 2) {
            return eventValue != 3 ? "null" : "APP_CLOSE";
         } else {
            return "APP_OPEN";
         }
      } else {
         return "NOTIFICATION_CLICK";
      }
   }
   
   /**
    * Only 1 (iam) and 2 (notification) are accepted; other codes throw NullPointerException.
    */
   public static String getSourceName(int sourceValue) {
      if (sourceValue != 1) {
         if (sourceValue == 2) {
            return "notification";
         } else {
            throw new NullPointerException();
         }
      } else {
         return "iam";
      }
   }
   
   /**
    * 1 gives IAM, 2 NOTIFICATION, and other codes "null".
    */
   public static String getChannelName(int channel) {
      return channel != 1 ? (channel != 2 ? "null" : "NOTIFICATION") : "IAM";
   }
}
