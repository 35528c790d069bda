/*
 * Concrete DispatcherProvider whose four accessors each forward to the matching static helper in
 * DispatcherProvider.DefaultImpls, passing itself. Only io() implements an interface method; the
 * other three are plain public methods of this class.
 */
package com.alrolio.notifications;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultDispatcherProvider implements DispatcherProvider {

    /**
     * The trailing underscore is needed because default is a reserved word in Java.
     */
    public CoroutineDispatcher default_() {
        return DispatcherProvider.DefaultImpls.default_(this);
    }

    @Override
    public CoroutineDispatcher io() {
        return DispatcherProvider.DefaultImpls.io(this);
    }

    public CoroutineDispatcher main() {
        return DispatcherProvider.DefaultImpls.main(this);
    }

    public CoroutineDispatcher unconfined() {
        return DispatcherProvider.DefaultImpls.unconfined(this);
    }
}
