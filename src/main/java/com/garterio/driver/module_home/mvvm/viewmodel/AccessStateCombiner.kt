/*
 * Packs two nullable flags and an order access state into one Triple without changing any value,
 * so they travel downstream as a unit.
 */
package com.garterio.driver.module_home.mvvm.viewmodel

class AccessStateCombiner : suspend (Boolean?, Boolean?, HomeViewModel.OrderAccessState) -> Triple<Boolean?, Boolean?, HomeViewModel.OrderAccessState> {
    override suspend fun invoke(p1: Boolean?, p2: Boolean?, p3: HomeViewModel.OrderAccessState): Triple<Boolean?, Boolean?, HomeViewModel.OrderAccessState> {
        return Triple(p1, p2, p3)
    }
}
