package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for appcompat's obfuscated action menu presenter: j is its menu, o its menu view, A the
 * overflow popup shown, C the pending open-overflow task.
 */
public class O0 {
    public androidx.appcompat.view.menu.MenuBuilder j;
    public Object o;
    public J0 A;
    public Object C;
}
