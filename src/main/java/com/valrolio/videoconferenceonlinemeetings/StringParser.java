package com.valrolio.videoconferenceonlinemeetings;

import java.util.function.Function;

/**
 * Parses a String through InstrumentationScopeInfo and maps the result with the parser. A null options list
 * becomes SortedTextList.EMPTY.
 */
public final class StringParser implements Function {
    public final ValueMapper parser;
    public final Attributes options;

    public StringParser(ValueMapper valueMapper, SortedTextList list) {
        this.parser = valueMapper;
        this.options = list;
    }

    @Override
    public final Object apply(Object obj) {
        ValueMapper valueMapper = this.parser;
        Attributes list = this.options;
        if (list == null) {
            list = SortedTextList.EMPTY;
        }
        // The input must be a String; other types fail the cast.
        return valueMapper.map(InstrumentationScopeInfo.create((String) obj, null, null, list));
    }
}
