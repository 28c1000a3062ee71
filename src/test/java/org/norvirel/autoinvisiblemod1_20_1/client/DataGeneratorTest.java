/*
 * Runs the fabric-datagen entrypoints against a fresh generator and expects exactly one pack to be
 * created.
 */
package org.norvirel.autoinvisiblemod1_20_1.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.GameRunner;
import org.junit.jupiter.api.Test;

class DataGeneratorTest {
	@Test
	void theDatagenEntrypointCreatesOnePack() throws Exception {
		assertEquals(1, GameRunner.datagen());
	}
}
