/*
 * Builds one instance of each room component, keyed by the type it reports, and hands every one
 * the shared service getter on init. Callers look components up by type, and destroy tears all of
 * them down and empties the registry. init must run before getComponent or destroy, because the
 * map is only created there.
 */
package com.zaltenex.edu.base.component;

import android.content.Context;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.base.service.IServiceGetter;
import com.zaltenex.edu.component.ad.AdComponent;
import com.zaltenex.edu.component.answercard.AnswerCardComponent;
import com.zaltenex.edu.component.assistant.AssistantComponent;
import com.zaltenex.edu.component.camera.CameraComponent;
import com.zaltenex.edu.component.chat.RoomChatComponent;
import com.zaltenex.edu.component.conversation.ConversationComponent;
import com.zaltenex.edu.component.courseware.CoursewareComponent;
import com.zaltenex.edu.component.goods.GoodsComponent;
import com.zaltenex.edu.component.handup.HandUpComponent;
import com.zaltenex.edu.component.message.MessageComponent;
import com.zaltenex.edu.component.mic.MicComponent;
import com.zaltenex.edu.component.notice.NoticeComponent;
import com.zaltenex.edu.component.setting.SettingComponent;
import com.zaltenex.edu.component.share.ShareComponent;
import com.zaltenex.edu.component.taillight.TailLightComponent;
import com.zaltenex.edu.component.teacherinfo.TeacherInfoComponent;
import com.zaltenex.edu.component.videoquality.QualityComponent;
import com.zaltenex.edu.component.viewstate.ViewStateComponent;
import com.zaltenex.edu.component.whiteboard.WhiteboardComponent;
import com.zaltenex.edu.module.rank.RankComponent;
import com.zaltenex.edu.module.signal.SignalComponent;

import java.util.HashMap;
import java.util.Map;

public class ComponentManager {
    private static final String TAG = "ComponentManager";

    private IServiceGetter serviceGetter;
    /**
     * Keyed by each component's getType(), so a second component reporting the same type replaces
     * the first.
     */
    private Map<ComponentType, IComponent> components;

    public ComponentManager(IServiceGetter serviceGetter) {
        this.serviceGetter = serviceGetter;
    }

    /**
     * The map is filled only on the first call; a repeated call re-runs init on the same instances
     * rather than creating new ones.
     */
    public void init(Context context) {
        if (components == null) {
            components = new HashMap<>();
            registerComponent(new HandUpComponent());
            registerComponent(new CameraComponent());
            // A few constructors take the Android context; the rest need only the service getter
            // passed later.
            registerComponent(new MicComponent(context));
            registerComponent(new AnswerCardComponent());
            registerComponent(new WhiteboardComponent());
            registerComponent(new NoticeComponent());
            registerComponent(new MessageComponent());
            registerComponent(new AssistantComponent());
            registerComponent(new ConversationComponent());
            registerComponent(new RoomChatComponent());
            registerComponent(new ViewStateComponent());
            registerComponent(new SignalComponent());
            registerComponent(new SettingComponent(context));
            registerComponent(new GoodsComponent());
            registerComponent(new TailLightComponent(context));
            registerComponent(new QualityComponent());
            registerComponent(new AdComponent());
            registerComponent(new ShareComponent(context));
            registerComponent(new RankComponent());
            registerComponent(new CoursewareComponent(context));
            registerComponent(new TeacherInfoComponent());

        }
        // HashMap iteration order is unspecified, so no component's init is guaranteed to run
        // before another's.
        for (IComponent component : components.values()) {
            component.init(serviceGetter);
        }
    }

    public void destroy() {
        for (IComponent component : components.values()) {
            component.destroy();
        }
        // The map stays allocated but empty, so lookups afterwards log and return null.
        components.clear();
    }

    /**
     * Logs and returns null when the type has no registered component, so callers must check the
     * result.
     */
    public IComponent getComponent(ComponentType type) {
        if (components.containsKey(type)) {
            return components.get(type);
        }
        CLog.logError(TAG, "component not exist: " + type);
        return null;
    }

    private void registerComponent(IComponent component) {
        components.put(component.getType(), component);
    }
}
