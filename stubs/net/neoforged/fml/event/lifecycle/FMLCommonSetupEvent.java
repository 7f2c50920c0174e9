// Stand-in for NeoForge's FMLCommonSetupEvent: fired on the mod bus once registries are filled.
package net.neoforged.fml.event.lifecycle;

import java.util.concurrent.CompletableFuture;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class FMLCommonSetupEvent extends Event implements IModBusEvent {
    /** Runs the work at once, on the thread that posted the event. */
    public CompletableFuture<Void> enqueueWork(Runnable work) {
        // NeoForge instead queues the work to run later on the main thread.
        work.run();
        return CompletableFuture.completedFuture(null);
    }
}
