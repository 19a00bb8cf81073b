/*
 * Builds the main screen's DriverFleetMainUseCase from the pairing-dialog use case and the
 * fleet-status notification use case it is given. Each call makes a new instance.
 */
package com.garterio.driver.main.di.module;

import app.driver.DriverFleetMainUseCase;
import app.driver.FetchPairingDialogUseCase;
import app.driver.ReceiveDriverFleetStatusNotificationUseCase;

public class MainActivityModule {

    public DriverFleetMainUseCase provideMainHelper(
            FetchPairingDialogUseCase fetchPairingDialogUseCase,
            ReceiveDriverFleetStatusNotificationUseCase receiveDriverFleetStatusNotificationUseCase
    ) {
        return new DriverFleetMainUseCase(
                fetchPairingDialogUseCase,
                receiveDriverFleetStatusNotificationUseCase
        );
    }
}
