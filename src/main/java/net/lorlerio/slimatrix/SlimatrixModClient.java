/*
 * Client entrypoint whose initializer is empty, so it sets nothing up.
 */
package net.lorlerio.slimatrix;

import net.fabricmc.api.ClientModInitializer;

public class SlimatrixModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {

    }
}
