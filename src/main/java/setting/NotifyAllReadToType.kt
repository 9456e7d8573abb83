package setting

import com.dorviria.mobile.domain.data.model.member.push.NotificationType
import pl.ConsumableEvent

/** The push screen's event that every message of a type was marked read (PushViewState.notifyAllReadToType). */
class NotifyAllReadToType(type: NotificationType?) : ConsumableEvent<NotificationType>(type)

object NotifyAllReadToTypes {
    @JvmStatic
    fun getDefault(): NotifyAllReadToType = NotifyAllReadToType(null)
}

/** The push screen's event to open the system's notification settings (PushViewState.navigateToSetting). */
class NavigateToSetting(triggered: Boolean) : ConsumableEvent<Unit>(if (triggered) Unit else null)

object NavigateToSettingDefaults {
    @JvmStatic
    fun getDefault(): NavigateToSetting = NavigateToSetting(false)
}
