package com.torvirio.laniclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs the start command as a player does: the stand-in loader and game in their own process, in
 * a fresh folder that is also user.home, fed one command a line; returns what the game printed.
 */
final class GameRun {
    final Path dir;

    GameRun() throws IOException {
        dir = Files.createTempDirectory("lani-run");
    }

    private Process start(String... commands) throws IOException {
        List<String> cmd = List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
            "-Duser.home=" + dir, "-cp", System.getProperty("java.class.path"),
            "net.fabricmc.loader.standin.Launcher");
        Process process = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true).start();
        Writer in = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8);
        // A trailing newline ends the last command as a full line.
        in.write(String.join("\n", commands) + "\n");
        in.flush();
        return process;
    }

    String play(String... commands) throws IOException, InterruptedException {
        Process process = start(commands);
        // Closing stdin marks the end of input after the last command; play then waits up to 60
        // seconds for the process to exit with status 0.
        process.getOutputStream().close();
        // Output, with stderr merged in, is read to the end before waiting, so the child never
        // blocks on a full pipe; it is also every assertion's message.
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(process.waitFor(60, TimeUnit.SECONDS), out);
        assertEquals(0, process.exitValue(), out);
        return out;
    }

    /** Plays the commands, then kills the game once it prints the given line, before it can stop and save. */
    void playAndKillAt(String line, String... commands) throws IOException, InterruptedException {
        Process process = start(commands);
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        // readLine returns null at end of output, which fails here instead of looping forever.
        for (String read = out.readLine(); !line.equals(read); read = out.readLine()) {
            assertTrue(read != null, "no line " + line);
        }
        process.destroyForcibly().waitFor();
    }

    static void has(String out, String... lines) {
        for (String line : lines) assertTrue(out.contains(line), "missing: " + line + "\n" + out);
    }

    Path config() {
        return dir.resolve(".lani/client_config.json");
    }

    String savedConfig() throws IOException {
        return Files.readString(config());
    }

    void writeConfig(String json) throws IOException {
        Files.createDirectories(config().getParent());
        Files.writeString(config(), json);
    }
}
