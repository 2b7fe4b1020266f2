/*
 * Generic load callback: onSuccess gets an event tag and typed data, the others a message.
 */
package com.galrifen.qtfootball.listener;

public interface BaseMultiLoadedListener<T> {

    void onSuccess(int event_tag, T t);

    void onError(String error);

    void onException(String exception);

}
