/*
 * Abstract generic base with type parameters Q and P and no members.
 */
package com.kunminx.mymusicplayer.f_data.f_usecase.base;

public abstract class F_UseCase<Q, P> {
}
