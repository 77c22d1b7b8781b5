/*
 * Mutable holder for one notification build: payload, flags, shown time, context and the
 * NotificationJob, whose id it fills in when the job arrives without one.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.content.Context;

import java.security.SecureRandom;

import org.json.JSONObject;

public final class NotificationGenerationJob {

  public boolean isRestoring;
  public JSONObject jsonPayload;

  public NotificationJob job;

  public boolean isNotificationToDisplay;

  public Long shownTimeStamp;


  public Context context;

  public NotificationGenerationJob(Context context) {
    this.context = context;

  }

  public NotificationGenerationJob() {
  }

  /**
   * Needs setNotificationJob to have run first; with no job set it throws NullPointerException.
   */
  public final Integer getNotificationId() {
    return this.job.notificationId;
  }

 public final void setNotificationJob(NotificationJob job) {
      // An id of 0 counts as unset: the previous job's nonzero id is kept, otherwise a
      // SecureRandom int is drawn, which may be negative.
      if(job.notificationId == 0){
          NotificationJob existingJob = this.job;
          if (existingJob != null && existingJob.notificationId != 0)
              job.notificationId = this.job.notificationId;
          else
              job.notificationId = new SecureRandom().nextInt();
      }
      this.job = job;
  }

  @Override
  public final String toString() {
    return "OSNotificationGenerationJob{jsonPayload=" + this.jsonPayload + ", isRestoring=" + this.isRestoring + ", isNotificationToDisplay=" + this.isNotificationToDisplay + ", shownTimeStamp=" + this.shownTimeStamp + ", overriddenBodyFromExtender=" + (String)null + ", overriddenTitleFromExtender=" + (String)null + ", overriddenSound=" + (null) +  ", overriddenFlags=" + (Integer)null +", orgFlags="+ (Integer)null +", orgSound=" + (null) + ", notification=" + this.job + '}';
  }

}
