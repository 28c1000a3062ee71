package org.norvirel.autoinvisiblemod1_20_1;

import net.fabricmc.api.ModInitializer;

/**
 * Common entrypoint with no work; all behaviour is registered by the client initializer.
 */
public class Autoinvisiblemod1_20_1 implements ModInitializer {
    @Override
    public void onInitialize() {
        // Этот класс можно оставить пустым, если вся логика находится в клиентской части.
    }
}
