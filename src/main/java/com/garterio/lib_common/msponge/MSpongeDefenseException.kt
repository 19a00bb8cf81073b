/*
 * A Throwable that marks an out-of-memory error that was thrown but then caught.
 */
package com.garterio.lib_common.msponge

class MSpongeDefenseException : Throwable("OOM Error thrown, but caught")
