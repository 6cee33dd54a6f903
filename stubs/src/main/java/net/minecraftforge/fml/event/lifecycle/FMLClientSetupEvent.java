// Stand-in of Forge's FMLClientSetupEvent: only what cytara calls.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent {

    /** Runs work on the main thread; the stand-in host has only that one, so it runs at once. */
    public void enqueueWork(Runnable work) {
        // Forge's version runs the work later and returns a CompletableFuture.
        work.run();
    }
}
