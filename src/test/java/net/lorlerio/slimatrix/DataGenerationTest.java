/*
 * Runs the mod's data generation into a temporary folder and spot-checks a loot table, three
 * blockstates, item model parents and two tags. The whole output must then match
 * src/main/generated: the same set of files with the same text.
 */
package net.lorlerio.slimatrix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.fabricmc.loader.impl.launch.knot.Knot;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J3: the fabric-datagen entry point's providers, run through the launcher. */
class DataGenerationTest {

    @Test
    void dataGenerationWritesTablesStatesModelsAndTagsAsCommitted(@TempDir Path out) throws IOException {
        // The output goes to a JUnit temporary folder that is removed after the test.
        Knot.runDatagen(out);

        String loot = Files.readString(out.resolve("data/slimatrix/loot_table/blocks/nufmatter_block.json"));
        assertTrue(loot.contains("\"name\": \"slimatrix:nufmatter_block\""));
        for (String block : List.of("slime_barrier", "nufmatter_block", "atlantis_barrier")) {
            assertTrue(Files.readString(out.resolve("assets/slimatrix/blockstates/" + block + ".json")).contains("slimatrix:block/" + block));
        }
        // Only slime_sword and slomper use the handheld parent; the other ten use generated.
        Map<String, String> parents = Map.ofEntries(Map.entry("codebreaker", "generated"), Map.entry("atlantis_decoder", "generated"),
                Map.entry("nufnaffcookie", "generated"), Map.entry("captured_slime", "generated"), Map.entry("immortal_nufnaff", "generated"),
                Map.entry("livingslime", "generated"), Map.entry("pure_evil", "generated"), Map.entry("slime_sword", "handheld"),
                Map.entry("losercookie", "generated"), Map.entry("slime_jar", "generated"), Map.entry("slomper", "handheld"),
                Map.entry("slimatrix_decoder", "generated"));
        for (Map.Entry<String, String> model : parents.entrySet()) {
            assertTrue(Files.readString(out.resolve("assets/slimatrix/models/item/" + model.getKey() + ".json"))
                    .contains("\"parent\": \"minecraft:item/" + model.getValue() + "\""), model.getKey());
        }
        assertTrue(Files.readString(out.resolve("data/minecraft/tags/block/mineable/pickaxe.json")).contains("slimatrix:nufmatter_block"));
        String swords = Files.readString(out.resolve("data/minecraft/tags/item/swords.json"));
        assertTrue(swords.contains("slimatrix:slime_sword") && swords.contains("slimatrix:gladius_limus"));

        // The path is relative, so the test must run with the project root as the working
        // directory.
        Path committed = Path.of("src/main/generated");
        // The sorted lists of relative paths are compared first, so a missing or extra file fails
        // here before any contents are read.
        try (Stream<Path> generated = Files.walk(out); Stream<Path> shipped = Files.walk(committed)) {
            assertEquals(shipped.filter(Files::isRegularFile).map(committed::relativize).sorted().toList(),
                    generated.filter(Files::isRegularFile).map(out::relativize).sorted().toList());
        }
        // Each generated file must equal its committed copy as text. The file path is the failure
        // message.
        for (Path file : Files.walk(out).filter(Files::isRegularFile).toList()) {
            assertEquals(Files.readString(committed.resolve(out.relativize(file).toString())), Files.readString(file), file.toString());
        }
    }
}
