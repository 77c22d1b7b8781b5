/*
 * Mutable holder for attribution settings: limits and windows for notifications and IAMs, plus
 * enable flags, printed by toString.
 */
package com.valrolio.videoconferenceonlinemeetings;

public final class InfluenceParams {
    /**
     * There is no constructor, so every field starts at 0 or false until it is assigned.
     */
    public int iamLimit;
    public int indirectIAMAttributionWindow;
    public boolean unattributedEnabled;
    public int notificationLimit;
    public boolean directEnabled;
    public boolean indirectEnabled;
    public int indirectNotificationAttributionWindow;
    public boolean trackingEnabled;


    /**
     * trackingEnabled is the only field left out of this text.
     */
    @Override
    public final String toString() {
        return "InfluenceParams{indirectNotificationAttributionWindow=" + this.indirectNotificationAttributionWindow + ", notificationLimit=" + this.notificationLimit + ", indirectIAMAttributionWindow=" + this.indirectIAMAttributionWindow + ", iamLimit=" + this.iamLimit + ", directEnabled=" + this.directEnabled + ", indirectEnabled=" + this.indirectEnabled + ", unattributedEnabled=" + this.unattributedEnabled + '}';
    }
}
