package a8;

import java.util.concurrent.Executor;

/**
 * Runs work on a given thread: the disk or the foreground one.
 */
public interface m_2 extends Executor {
}
