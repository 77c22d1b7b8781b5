/*
 * Makes LiveData's protected setValue and postValue public so that holders of this type can write
 * its value.
 */
package com.valrolio.videoconferenceonlinemeetings;

import androidx.lifecycle.LiveData;

public class LiveDataValue<T> extends LiveData<T> {
    @Override
    public void postValue(T t) {
        super.postValue(t);
    }

    @Override
    public void setValue(T t) {
        super.setValue(t);
    }
}
