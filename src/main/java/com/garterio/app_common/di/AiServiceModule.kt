/*
 * A Hilt module in the singleton component that binds five ImageProcessor types to instances made
 * by RecognizerFactory. Each type is parameterised by a thresholds type and an output type. None
 * of the methods is scoped, so every injection site calls the factory again instead of sharing one
 * recognizer.
 */
package com.garterio.app_common.di

import com.ellenia.wp.ai.wrapper.output.AntiFraudFaceRecognitionOutput
import com.ellenia.wp.ai.wrapper.output.DriverKitOutput
import com.ellenia.wp.ai.wrapper.output.FaceRecognitionOutput
import com.ellenia.wp.ai.wrapper.output.LicenseRecognitionOutput
import com.ellenia.wp.ai.wrapper.output.StickerOutput
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.driver.DriverKitThresholds
import app.driver.FaceRecognitionThresholds
import app.driver.ImageProcessor
import app.driver.LicenseRecognitionThresholds
import app.driver.RecognizerFactory
import app.driver.StickerThresholds

@Module
@InstallIn(SingletonComponent::class)
class AiServiceModule {

    @Provides
    fun provideStickerRecognition(): ImageProcessor<StickerThresholds, List<StickerOutput>> {
        return RecognizerFactory.stickerRecognizer()
    }

    @Provides
    fun provideDriverKitRecognition(): ImageProcessor<DriverKitThresholds, List<DriverKitOutput>> {
        return RecognizerFactory.driverKitRecognizer()
    }

    @Provides
    fun provideFaceRecognition(): ImageProcessor<FaceRecognitionThresholds, FaceRecognitionOutput> {
        return RecognizerFactory.faceRecognizer()
    }

    /**
     * Uses the same FaceRecognitionThresholds as provideFaceRecognition. Only the
     * AntiFraudFaceRecognitionOutput type parameter keeps the two bindings apart.
     */
    @Provides
    fun provideAntiFraudFaceRecognition(): ImageProcessor<FaceRecognitionThresholds, AntiFraudFaceRecognitionOutput> {
        return RecognizerFactory.antiFraudFaceRecognizer()
    }

    @Provides
    fun provideLicenseRecognition(): ImageProcessor<LicenseRecognitionThresholds, LicenseRecognitionOutput> {
        return RecognizerFactory.licenseRecognizer()
    }
}
