package concurrency

import java.util.concurrent.Executor

/** An executor that hands every task to [executor]. */
class ExecutorWrapper(private val executor: Executor) : Executor {
    override fun execute(command: Runnable) {
        executor.execute(command)
    }
}
