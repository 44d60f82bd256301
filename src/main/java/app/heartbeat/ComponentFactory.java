/*
 * Builds one component from a container, choosing what to build by the kind fixed at construction.
 * Kind 0 assembles a HeartbeatController from the container's Context, the AppInfo storage key,
 * the set of EmptyConsumer, a VersionSet provider and an Executor looked up with the registrar as
 * its qualifier. Any other kind passes the registrar and container to RemoteConfigRegistrar.a.
 */
package app.heartbeat;

import android.content.Context;

import app.containers.ComponentContainer;
import app.core.AppInfo;
import app.libraries.VersionSet;

import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.concurrent.Executor;

public final class ComponentFactory implements app.components.Factory {
    public final int kind;
    public final app.components.ComponentRegistrar registrar;

    public ComponentFactory(app.components.ComponentRegistrar componentRegistrar, int kind) {
        this.kind = kind;
        this.registrar = componentRegistrar;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        int kind = this.kind;
        app.components.ComponentRegistrar componentRegistrar = this.registrar;
        // Kind comes from a final field, so a given factory instance always builds the same kind
        // of object.
        switch (kind) {
            case 0:
                return new HeartbeatController((Context) componentContainer.get(Context.class), ((AppInfo) componentContainer.get(AppInfo.class)).getStorageKey(), componentContainer.setOf(EmptyConsumer.class), componentContainer.getProvider(VersionSet.class), (Executor) componentContainer.getQualified(componentRegistrar));
            default:
                return RemoteConfigRegistrar.a(componentRegistrar, componentContainer);
        }
    }
}
