/*
 * Counts every setValue and wraps each observer, whether added through observe or observeForever,
 * in a VersionObserver that records the count at the moment it was wrapped. LiveData then calls
 * the wrapper, and the wrapper passes a value on only when the count has moved past the one it
 * last saw.
 */
package com.kunminx.architecture.bridge.callback;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * A MutableLiveData whose observers get only the values set after they were added: each observer
 * is wrapped with the version current when it was added, so the value already held is not
 * replayed to it.
 */
public class UnPeekLiveData<T> extends MutableLiveData<T> {

    public int mVersion = 0;

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, new VersionObserver(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(new VersionObserver(observer));
    }

    /**
     * postValue also ends here, on the main thread.
     */
    @Override
    public void setValue(T value) {
        mVersion++;
        super.setValue(value);
    }

    public class VersionObserver implements Observer<T> {
        public final Observer<? super T> mObserver;
        /**
         * Read from the outer mVersion when the wrapper is built. Example: wrapped while mVersion
         * is 3, the replay of value 3 is dropped and the next set (4) passes.
         */
        public int mSeenVersion = mVersion;

        public VersionObserver(Observer<? super T> observer) {
            mObserver = observer;
        }

        @Override
        public void onChanged(T t) {
            if (mSeenVersion < mVersion) {
                mSeenVersion = mVersion;
                mObserver.onChanged(t);
            }
        }
    }
}
