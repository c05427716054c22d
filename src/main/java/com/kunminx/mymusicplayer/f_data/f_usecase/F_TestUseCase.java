package com.kunminx.mymusicplayer.f_data.f_usecase;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.kunminx.mymusicplayer.f_data.f_usecase.base.F_UseCase;

/**
 * Follows the lifecycle of the page that adds it; it does nothing on any event.
 */
public class F_TestUseCase extends F_UseCase<Object, Object> implements DefaultLifecycleObserver {
}
