package unnamed

import backend.BackendServer
import io.grpc.Status
import io.grpc.StatusRuntimeException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BackendSyncTest {
    @Test
    fun textFetchReachesTheBackendAndItsUnsignedReplyIsRefused() {
        BackendServer(0).use { server ->
            val koin = GlobalContext.get()
            koin.setProperty(BackendChannel.TARGET_PROPERTY, server.target)
            val stub = koin.get<TextServiceGrpc.BlockingStub>()
            val e = assertThrows(StatusRuntimeException::class.java) { stub.getTexts(TextsRequest.getDefaultInstance()) }
            assertEquals(Status.Code.UNAUTHENTICATED, e.status.code)
            assertEquals("Reply verification failed: missing signature trailer", e.status.description)
            assertEquals(listOf("com.app.appText.TextService/getTexts"), server.calls)
        }
    }
}
