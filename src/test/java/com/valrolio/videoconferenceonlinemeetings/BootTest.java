package com.valrolio.videoconferenceonlinemeetings;
import static org.junit.Assert.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class BootTest {
  @Test public void boots() { assertEquals("Video Meetings", RuntimeEnvironment.getApplication().getString(R.string.app_name)); System.out.println(RuntimeEnvironment.getApplication().getClass()); }
}
