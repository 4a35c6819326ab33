package executor

/** Holds the future that a task's result completes. */
class FutureHolder(@JvmField var future: Any?)
