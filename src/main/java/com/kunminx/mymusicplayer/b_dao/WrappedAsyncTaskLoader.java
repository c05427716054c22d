/*
 * Loader base that caches the last delivered result in mData. A restart redelivers the cache
 * instead of loading again, stopping cancels a running load, and a reset drops the cache so the
 * next start loads afresh.
 */
package com.kunminx.mymusicplayer.b_dao;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

public abstract class WrappedAsyncTaskLoader<D> extends AsyncTaskLoader<D> {

  /**
   * 保持所要加载的数据
   */
  public D mData;

  @Override
  public void deliverResult(D data) {
    if (!isReset()) {
      //1 保存所要加载的数据以方便重新加载时恢复。
      mData = data;
      //2 把所要加载的数据回调给主线程。
      super.deliverResult(data);
    }
  }

  @Override
  public void onStartLoading() {
    super.onStartLoading();
    //3 存在已加载的数据，直接回调给主线程，否则走 onForceLoad()。
    if (mData != null) {
      deliverResult(mData);
    } else if (takeContentChanged() || mData == null) {
      forceLoad();
    }
  }

  @Override
  public void onStopLoading() {
    super.onStopLoading();
    //4 取消之前的 request
    cancelLoad();
  }

  @Override
  public void onReset() {
    super.onReset();
    //5 停止并重置 Loader
    onStopLoading();
    mData = null;
  }

  protected WrappedAsyncTaskLoader(Context context) {
    super(context);
  }

}
