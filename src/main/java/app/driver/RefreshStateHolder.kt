package app.driver

import com.garterio.lib_common.di.scope.ActivityScope

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 刷新状态管理器
 * 在 ActivityScope 内维护加载状态和刷新信号
 */
@ActivityScope
class RefreshStateHolder @Inject constructor() {
    
    /**
     * Holds only the latest flag; setting the same value again emits nothing new to collectors.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    fun setLoadingState(loading: Boolean) {
        _isLoading.value = loading
    }

    /**
     * tryEmit never suspends, so a refresh may be dropped if the flow built by mutableEventFlow
     * cannot buffer it.
     */
    private val _refreshSignal: MutableSharedFlow<Unit> = mutableEventFlow()
    val refreshSignal: SharedFlow<Unit> = _refreshSignal.asSharedFlow()

    /**
     * 触发刷新：发送刷新信号
     */
    fun triggerRefresh() {
        _refreshSignal.tryEmit(Unit)
    }
}
