package com.android.eventbus.library;

public final class R {
  private R() {}
}
