/*
 * Declares one callback, visit, which receives one Element at a time.
 */
package com.valrolio.videoconferenceonlinemeetings;

/**
 * Visits Elements.
 */
public interface ElementVisitor {
    void visit(Element element);
}
