package com.ralvelor.s32ds.debug.ide.core;

/**
 * The sequence of steps that starts a debug session. A status raised by a launch sequence lets
 * the user choose to store the smart-card password for the session.
 */
public class DebuggerLaunchSequence {
}
