/*
 * Runs one resumable download in a coroutine scope on the main thread, doing file work on the IO
 * dispatcher. start() picks up the stored progress when the file on disk still matches it.
 * download() writes from that offset and saves progress as it goes. cancel() stops the download
 * for good.
 */
package com.milaria.smartlogistics.network.download

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.milaria.smartlogistics.App
import com.milaria.smartlogistics.data.model.DownloadInfo
import com.milaria.smartlogistics.data.source.repository.CommonRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.io.File
import java.io.RandomAccessFile
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One file download that resumes where it stopped: its progress is kept in the database (DownloadDao) and the
 * server is asked for the rest with a Range header. Observers get each DownloadInfo change on the main thread.
 */
class DownloadScope(
    private val url: String,
    private val path: String,
    private val data: Serializable?
) : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main) {

    /**
     * Lets this class, which is created without injection, fetch CommonRepository from the
     * application's singleton component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface CommonRepositoryProviderEntryPoint {
        fun commonRepository(): CommonRepository
    }

    /**
     * Lazy, so App.instance is read at first use, after App.onCreate has set it.
     */
    private val repository: CommonRepository by lazy {
        EntryPointAccessors.fromApplication(App.instance, CommonRepositoryProviderEntryPoint::class.java)
            .commonRepository()
    }

    private val liveData = MutableLiveData<DownloadInfo>()
    private var job: Job? = null

    fun observer(owner: LifecycleOwner, observer: Observer<DownloadInfo>) {
        liveData.observe(owner, observer)
    }

    fun start() {
        // A running download is not started a second time, so two coroutines never write the same
        // file.
        if (job?.isActive == true) return
        job = launch {
            // Stored progress is reused only when the path matches and the file is exactly
            // currentLength bytes long. For example, a record at 1000 bytes with a 900-byte file
            // starts over from 0.
            val info = repository.queryUpgradeInfoByUrl(url)?.takeIf { it.path == path && File(path).length() == it.currentLength }
                ?: DownloadInfo(url, path, data)
            try {
                download(info)
            } catch (e: Exception) {
                // Cancellation also lands here. An inactive coroutine means cancel() was called,
                // so the status becomes 3 (paused); otherwise it becomes 4 (failed).
                info.status = if (isActive) 4 else 3
                // NonCancellable lets the save finish even though the coroutine is cancelled.
                withContext(NonCancellable) { repository.insertOrReplaceUpgradeInfo(info) }
                liveData.value = info
            }
        }
    }

    fun cancel() {
        // The scope's own job is cancelled as well, so this instance takes no new work;
        // downloading again needs a new DownloadScope.
        job?.cancel()
        (this as CoroutineScope).cancel()
    }

    private suspend fun download(info: DownloadInfo) {
        val response = repository.download(info.currentLength, url)
        val body = response.body()
        if (!response.isSuccessful || body == null) throw IllegalStateException("download failed: ${response.code()}")
        // 206 carries the rest of the file; any other success is the whole file again.
        if (response.code() != 206) info.currentLength = 0L
        // For example, resuming at 1000 bytes with a 4000-byte 206 body gives contentLength 5000;
        // a 200 response resets currentLength to 0 first.
        info.contentLength = info.currentLength + body.contentLength()
        info.status = 2
        // Observers get copies, so they never hold the object this method keeps changing.
        liveData.value = info.copy()
        withContext(Dispatchers.IO) {
            File(path).parentFile?.mkdirs()
            // setLength cuts off any bytes past currentLength before writing resumes there.
            RandomAccessFile(path, "rw").use { file ->
                file.setLength(info.currentLength)
                file.seek(info.currentLength)
                body.byteStream().use { input ->
                    val buffer = ByteArray(8192)
                    var lastPost = 0L
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        file.write(buffer, 0, read)
                        info.currentLength += read
                        val now = System.currentTimeMillis()
                        // Progress is saved and posted at most every 200 ms; the first chunk
                        // always posts, because lastPost starts at 0.
                        if (now - lastPost > 200) {
                            lastPost = now
                            repository.insertOrReplaceUpgradeInfo(info)
                            val progress = info.copy()
                            // A LiveData value must be set on the main thread.
                            withContext(Dispatchers.Main) { liveData.value = progress }
                        }
                    }
                }
            }
        }
        info.status = 5
        // The record only serves resuming, so it is deleted once the file is complete.
        repository.deleteUpgradeInfo(info)
        liveData.value = info
    }
}
