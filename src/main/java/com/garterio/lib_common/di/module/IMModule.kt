/*
 * Hilt module that wires chat types. ImManager serves ChatLoader, LoginStateObserver and
 * ChatEventSource, and each of those three bindings is scoped, so each interface is cached
 * separately once created. MessageFeed maps to MessageDispatcher without a scope, so every
 * injection resolves MessageDispatcher again.
 */
package com.garterio.lib_common.di.module

import app.driver.ChatEventSource
import app.driver.ChatLoader
import app.driver.ChatMessageStore
import app.driver.ImManager
import app.driver.LoginStateObserver
import app.driver.MessageDispatcher
import app.driver.MessageFeed
import javax.inject.Singleton
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class IMModule {

    @Singleton
    @Binds
    internal abstract fun bindIMLogin(
        imManager: ImManager,
    ): ChatLoader

    /**
     * Second of the three interfaces served by ImManager. It is cached independently of the
     * ChatLoader and ChatEventSource bindings.
     */
    @Singleton
    @Binds
    internal abstract fun bindIMInitManager(imManager: ImManager): LoginStateObserver

    @Singleton
    @Binds
    internal abstract fun bindIMLoginSession(
        imManager: ImManager,
    ): ChatEventSource

    @Binds
    internal abstract fun bindIMMessageListenerHandler(
        messageListenerHandler: MessageDispatcher
    ): MessageFeed

    @Binds
    internal abstract fun bindUserChatUseCase(
        userChatUseCaseImpl: ChatMessageStore
    ): ChatMessageStore


}
