package sg.bigo.opensdk.libreport.biz

/**
 * 注解：标注一个方法必须在上报handler线程上执行.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class EnsureInReportHandler
