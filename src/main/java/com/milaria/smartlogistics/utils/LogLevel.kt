package com.milaria.smartlogistics.utils

/**
 * Ordered from least to most severe, so ordinal comparison can serve as a threshold.
 */
enum class LogLevel {
    /**
     * 最低级别，如果我们在代码里面定义Log.verbos()输出的便是这种类型的日志，默认不输出，注意要在logcat控制台自定义过滤器才能看到这个级别的log
     * */
     Verbose,
    /**
     * 例如我们在代码里面定义 Log.d() 输出的便是这种类型的日志
     * */
    Debug,
    /**
     * 例如我们在代码里面定义 Log.i() 输出的便是这种类型的日志
     * 通常用于输出一些普通的信息。如成功提示信息等
     * */
    Info,
    /**
     * 例如我们在代码里面定义 Log.w() 输出的便是这种类型的日志
     * 输出一些有警告意味的log
     * */
    Warn,
    /**
     * 例如我们在代码里面定义 Log.e() 输出的便是这种类型的日志
     * 打印一些系统错误日志
     * */
    Error
}
