package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for OneSignal's obfuscated permission callback: a() on grant, b(blocked) on refusal.
 */
public interface tx {
    void a();

    void b(boolean blockedForGood);
}
