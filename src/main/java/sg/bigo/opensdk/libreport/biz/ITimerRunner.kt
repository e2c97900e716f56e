package sg.bigo.opensdk.libreport.biz

/**
 * Description: 计时器的通用逻辑
 */

interface ITimerRunner {
    /**
     * 定时器到时间怎么做
     */
    fun onTick()
}
