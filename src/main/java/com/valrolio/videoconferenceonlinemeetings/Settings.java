package com.valrolio.videoconferenceonlinemeetings;

/**
 * The open and upgrade settings of a database handle.
 */
public class Settings {
}
