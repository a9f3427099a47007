/*
 * Speaks sports prompts by playing a sequence of bundled raw audio clips. Each start command reads
 * a prompt type from the intent extras, rebuilds rawList with clip resource IDs in speaking order,
 * and turns each ID into a media source. These sources are appended to one shared concatenating
 * source, which plays through once. The player and the concatenating source are created in
 * onCreate, reused by every command, and released in onDestroy.
 */
package com.ralrono.sports.service

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder

import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.ralrono.sports.R
import com.ralrono.sports.utils.AmapUtils
import com.ralrono.sports.utils.SportTagUtils

import me.hgj.mvvmhelper.base.appContext

class LocalAudioService : Service() {

    private var defaultDataSourceFactory: DefaultDataSourceFactory? = null
    private var player: SimpleExoPlayer? = null
    /**
     * Each handled prompt type clears this source before refilling it, so a new prompt replaces
     * the clips of the previous one.
     */
    private var concatenatingMediaSource: ConcatenatingMediaSource? = null
    /**
     * Raw resource IDs for the prompt being built, in playback order; every handled prompt type
     * clears it before adding clips.
     */
    var rawList: MutableList<Int> = ArrayList()


    override fun onCreate() {
        super.onCreate()
        player = ExoPlayerFactory.newSimpleInstance(this, DefaultTrackSelector())
        defaultDataSourceFactory = DefaultDataSourceFactory(this, "audio/mpeg")
        concatenatingMediaSource = ConcatenatingMediaSource()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        //如果Android系统版本号是26或者更高
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //用于创建一个Notification
            showNotify()
        }
        // These are assigned only in the mileage branch.
        var yetNum: Int
        var speedNum: Double

        intent?.extras?.apply {
            when (getInt("data_type")) {
                // The start prompt is a countdown clip followed by the start-running clip.
                SportTagUtils.SPORT_EXOPLAYER_START_RUNNING -> {//倒计时
                    rawList.clear()
                    concatenatingMediaSource?.clear()
                    rawList.add(R.raw.sport_countdown)
                    rawList.add(R.raw.sport_start_running)
                }

                // The distance is spoken digit by digit with "ten" and "hundred" words between
                // them. For example, 125 gives one, hundred, two, ten, five, then kilometer. A
                // value outside 1..999 adds no number clips, only the kilometer clip.
                SportTagUtils.SPORT_EXOPLAYER_START_yet -> {//里程播报
                    yetNum = getInt("SPORT_EXOPLAYER_START_yet_num")
                    rawList.clear()
                    concatenatingMediaSource?.clear()
                    rawList.add(R.raw.sport_sports_yet)
                    //添加多位数数字
                    if (yetNum in 1..9) {
                        rawList.add(getOneUnitNumSound(yetNum))
                    } else if (yetNum in 10..99) {
                        val gewei = yetNum % 10
                        val shiwei = yetNum / 10 % 10
                        rawList.add(getOneUnitNumSound(shiwei))
                        rawList.add(R.raw.sport_ten)
                        rawList.add(getOneUnitNumSound(gewei))
                    } else if (yetNum in 100..999) {
                        val gewei = yetNum % 10
                        val shiwei = yetNum / 10 % 10
                        val baiwei = yetNum / 100 % 10
                        rawList.add(getOneUnitNumSound(baiwei))
                        rawList.add(R.raw.sport_hundred)
                        rawList.add(getOneUnitNumSound(shiwei))
                        rawList.add(R.raw.sport_ten)
                        rawList.add(getOneUnitNumSound(gewei))
                    }
                    //添加'公里'
                    rawList.add(R.raw.sport_kilometer)

                    // Bundle.getDouble returns 0.0 when the key is missing, so the pace part is
                    // skipped in that case.
                    speedNum = getDouble("SPORT_EXOPLAYER_START_speed_num")
                    if (speedNum > 0) {
                        rawList.add(R.raw.sport_new_cur)
                        rawList.add(R.raw.sport_new_pace)

                        val num = Math.round(speedNum * 100).toInt()
                        //添加多位数数字
                        if (num < 1000) {
                            // Pace is read only when it rounds to below 10: the whole part, then
                            // dot, then two decimals, all from speedNum * 100 rounded. For example,
                            // 5.67 gives 567, which is read as five, dot, six, seven.
                            rawList.add(getOneUnitNumSound(num / 100))
                            rawList.add(R.raw.sport_new_dot)

                            // These are the last two digits of num. For example, 507 gives tens 0
                            // and units 7, spoken as zero, seven after the dot.
                            val gewei1 = num % 10
                            val shiwei1 = num / 10 % 10
                            rawList.add(getOneUnitNumSound(shiwei1))
                            rawList.add(getOneUnitNumSound(gewei1))

                            rawList.add(R.raw.sport_new_minute)
                        }
                    }
                    // Every mileage prompt ends with this clip, whether or not a pace was spoken.
                    rawList.add(R.raw.sport_come_on)

                }
                // Pause, stop and continue each replace the queue with a single clip.
                SportTagUtils.SPORT_EXOPLAYER_PAUSE_RUNNING -> {//暂停

                    rawList.clear()
                    concatenatingMediaSource?.clear()
                    rawList.add(R.raw.sport_pause)
                }
                SportTagUtils.SPORT_EXOPLAYER_STOP_RUNNING -> {//完成(达成 / 停止)
                    rawList.clear()
                    concatenatingMediaSource?.clear();
                    rawList.add(R.raw.sport_stop_or_achive)
                }
                SportTagUtils.SPORT_EXOPLAYER_CONTINUE_RUNNING -> {//继续
                    rawList.clear()
                    concatenatingMediaSource?.clear()
                    rawList.add(R.raw.sport_continue)
                }
            }
        }

        // Opening the raw data source resolves the URI that the extractor media source is then
        // built from.
        rawList.forEach {
            val dataSource = RawResourceDataSource(appContext)
            val dataSpec = DataSpec(RawResourceDataSource.buildRawResourceUri(it))
            try {
                dataSource.open(dataSpec)
            } catch (e: Exception) {
            }
            val mediaSource: MediaSource =
                ExtractorMediaSource.Factory(defaultDataSourceFactory).createMediaSource(
                    dataSource.uri!!
                )
            try {
                // The uri was read above; close may throw, which must not stop the announcement.
                dataSource.close()
            } catch (e: Exception) {
            }
            // Sources are appended in rawList order, so the clips play back to back in that order.
            concatenatingMediaSource?.addMediaSource(mediaSource)
        }

        val loopingSource = LoopingMediaSource(
            concatenatingMediaSource!!,
            1
        ) //1 代表只播放一次（不循环）
        // Because playWhenReady is set before prepare, playback starts as soon as the new source
        // is buffered. Preparing again replaces whatever the player held before.
        player?.playWhenReady = true
        player?.prepare(loopingSource)

        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Maps a single digit from 0 to 9 to its spoken clip; any other value gives the silent clip.
     */
    private fun getOneUnitNumSound(num: Int): Int {
        return when (num) {
            0 -> {
                R.raw.sport_zero
            }
            1 -> {
                R.raw.sport_one
            }
            2 -> {
                R.raw.sport_two
            }
            3 -> {
                R.raw.sport_three
            }
            4 -> {
                R.raw.sport_four
            }
            5 -> {
                R.raw.sport_five
            }
            6 -> {
                R.raw.sport_six
            }
            7 -> {
                R.raw.sport_seven
            }
            8 -> {
                R.raw.sport_eight
            }
            9 -> {
                R.raw.sport_nine
            }
            else -> {
                R.raw.sport_silent
            }
        }
    }


    override fun onBind(intent: Intent?): IBinder? {
        TODO("Not yet implemented")
    }

    //运行一个service的时候，在手机前台显示一个通知的图标
    fun showNotify() {
        // Puts the service in the foreground with notification ID 2000. Repeated calls reuse that
        // ID, so they update the same notification.
        startForeground(2000, AmapUtils.buildPlayerNotification(applicationContext))
    }

    override fun onDestroy() {
        super.onDestroy()

        // The player is stopped before it is released; after release it cannot be used again.
        player?.stop();//停止播放
        player?.release();//释放资源
    }
}
