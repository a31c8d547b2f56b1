/*
 * STAND-IN of the app's own API server (the real one can't be had here). It serves only the
 * endpoints that the app's jobs call, on in-memory state, on 127.0.0.1 and a free port; the
 * catalogue (categories, offers, discounts, coin packs, banners, tasks, version) is read from
 * stubs/server/catalogue.json. Answers use the app's envelope {code, msg, errors, status, data,
 * alert, reward}. Login codes are printed on the server's output instead of being mailed.
 * Payment links point at this server; the payment itself is a billing host that is not rebuilt:
 * an order stays unpaid until a test calls markPaid(). The app is pointed here by setting
 * ApiEndpoints.baseUrlProvider and insBaseUrl to baseUrl / insBaseUrl.
 */
package server

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import java.awt.image.BufferedImage

/**
 * Serves every request through one handler under a single lock, so the in-memory users, sessions,
 * orders and feedback are touched by one request or test hook at a time. handle() answers /files/,
 * /pay/ and /pages/ itself. For /api/ and /v2/ it merges query, form or JSON body parameters and
 * serves login and catalogue endpoints without a token. It passes the rest to authed() only when
 * the Authorization token names an unexpired session of a still-registered user. Login codes last
 * 600 seconds, sessions seven days.
 */
class StandInServer(private val out: (String) -> Unit = { println(it) }) {
    private val gson = Gson()
    private val catalogue: JsonObject = StandInServer::class.java.getResourceAsStream("/server/catalogue.json")!!
        .reader().use { JsonParser.parseReader(it).asJsonObject }
    private val random = SecureRandom()
    private val http: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val lock = Any()

    class User(val id: Int, val email: String) {
        var coins = 0
        var isNew = true
        val inviteCode = "INV$id"
        var invitedBy: User? = null
        var invitedAt = 0L
        var hasPaid = false
    }

    class Session(val user: User, val expires: Long)
    class Code(val code: String, val sentAt: Long)
    class Order(val no: String, val user: User, val offer: JsonObject, val good: JsonObject, val link: String,
                val mediaName: String, val mediaCate: String, val created: Long) { var state = 1 }
    class Payment(val user: User, val type: Int, val direction: String, val amount: Int, val balance: Int, val created: Long)
    class PayOrder(val id: Int, val no: String, val user: User, val pack: JsonObject) { var paid = false }
    class Feedback(val id: Int, val user: User, val desc: String, val files: List<String>, val type: Int, val created: Long) {
        val answers = ArrayList<Msg>()
    }
    class Msg(val desc: String, val files: List<String>, val fromUser: Boolean, val at: Long) { var read = false }

    private val users = LinkedHashMap<String, User>()
    private val codes = HashMap<String, Code>()
    private val sessions = HashMap<String, Session>()
    private val orders = ArrayList<Order>()
    private val payments = ArrayList<Payment>()
    private val payOrders = ArrayList<PayOrder>()
    private val feedbacks = ArrayList<Feedback>()
    private val accounts = HashMap<Int, ArrayList<JsonObject>>()
    private val files = HashMap<String, ByteArray>()
    private var newVersion: JsonObject? = null

    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/api/"
    val insBaseUrl: String get() = "http://127.0.0.1:$port/v2/"

    fun start(): StandInServer {
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "stand-in-server").apply { isDaemon = true } }
        http.createContext("/") { ex ->
            try {
                synchronized(lock) { handle(ex) }
            } catch (e: Exception) {
                e.printStackTrace()
                send(ex, 500, "text/plain", (e.message ?: "error").toByteArray())
            }
        }
        http.start()
        out("stand-in server on $baseUrl")
        return this
    }

    fun stop() = http.stop(0)

    /** The billing host's side: only a test calls this; it completes the purchase and adds the pack's coins. */
    fun markPaid(orderNo: String) = synchronized(lock) {
        val order = payOrders.first { it.no == orderNo }
        if (!order.paid) {
            order.paid = true
            val coins = order.pack.get("numbers").asString.toInt() + order.pack.get("give_good_numbers").asInt
            addCoins(order.user, coins, 1, "+")
            order.user.hasPaid = true
        }
    }

    /** The operator's side: publishes a newer app version (forced or not). */
    fun publishVersion(version: Int, forced: Boolean) = synchronized(lock) {
        newVersion = versionOf(version, if (forced) 1 else 0)
    }

    /** The support desk's side: answers a feedback thread. */
    fun answerFeedback(feedbackId: Int, text: String) = synchronized(lock) {
        feedbacks.first { it.id == feedbackId }.answers.add(Msg(text, emptyList(), false, now()))
    }

    /** The pay links handed out so far, newest last. */
    fun payOrderNumbers(): List<String> = synchronized(lock) { payOrders.map { it.no } }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        when {
            path.startsWith("/files/") -> {
                val name = path.removePrefix("/files/")
                val bytes = files[name] ?: placeholderPng(name)
                return send(ex, 200, if (name.endsWith(".png")) "image/png" else "image/jpeg", bytes)
            }
            path.startsWith("/pay/") -> {
                val order = payOrders.firstOrNull { it.no == path.removePrefix("/pay/") }
                val state = if (order == null) "unknown order" else if (order.paid) "paid" else "unpaid"
                return html(ex, "Payment", "Order ${order?.no}: $state")
            }
            path.startsWith("/pages/") -> return html(ex, path.removePrefix("/pages/"),
                "${path.removePrefix("/pages/")} ${ex.requestURI.query ?: ""}")
            !path.startsWith("/api/") && !path.startsWith("/v2/") -> return send(ex, 404, "text/plain", "not found".toByteArray())
        }
        val endpoint = path.substringAfter("/api/").substringAfter("/v2/")
        val p = params(ex)
        out("${ex.requestMethod} $endpoint $p language=${ex.requestHeaders.getFirst("language")}")
        val answer: JsonObject = when (endpoint) {
            "login/getcode" -> getCode(p)
            "login/verifycode" -> verifyCode(p)
            "version" -> ok(version())
            "banners" -> ok(catalogue.getAsJsonArray("banners").map { banner(it.asJsonObject) })
            "d/products" -> ok(catalogue.get("products"))
            "d/product/goods" -> required(p, "cate_name") ?: ok(catalogue.getAsJsonObject("goods").get(p["cate_name"].toString()) ?: gson.toJsonTree(emptyList<Any>()))
            "d/product/active_goods" -> ok(catalogue.get("active_goods"))
            "goods" -> required(p, "good_type") ?: ok(catalogue.getAsJsonObject("coin_packs").get(num(p["good_type"]).toString())
                ?: JsonObject().apply { add("usually", gson.toJsonTree(emptyList<Any>())); add("special", gson.toJsonTree(emptyList<Any>())) })
            else -> {
                val session = session(ex) ?: return reply(ex, fail(10101, "Your session has expired, please log in again"))
                authed(endpoint, p, session.user, ex)
            }
        }
        reply(ex, answer)
    }

    private fun authed(endpoint: String, p: Map<String, Any?>, user: User, ex: HttpExchange): JsonObject = when (endpoint) {
        "refresh_token" -> {
            sessions.remove(token(ex))
            ok(userJson(user, newSession(user), false))
        }
        "profile" -> ok(userJson(user, null, false))
        "logout" -> { sessions.remove(token(ex)); ok(null) }
        "user_delete" -> {
            users.remove(user.email)
            sessions.values.removeIf { it.user === user }
            ok(null)
        }
        "d/orders/add" -> addOrder(p, user)
        "orders" -> {
            val mine = orders.filter { it.user === user }.reversed()
            if (p["order_no"] != null) page(mine.filter { it.no == p["order_no"].toString() }.map { orderJson(it) }, 1, 10)
            else page(mine.map { orderJson(it) }, num(p["page"]), 10)
        }
        "payments" -> page(payments.filter { it.user === user }.reversed().map { paymentJson(it) }, num(p["page"]), 10)
        "create_order" -> required(p, "good_id") ?: createOrder(num(p["good_id"]), user)
        "pay_callback_aptoide" -> required(p, "order_no") ?: payState(p["order_no"].toString(), user)
        "tasks" -> {
            val data = page(catalogue.getAsJsonArray("tasks").toList(), num(p["page"]), num(p["page_size"]).takeIf { it > 0 } ?: 10)
            val bonus = catalogue.getAsJsonObject("task_bonus")
            data.getAsJsonObject("data").apply {
                addProperty("task_coin_additional_percentage", bonus.get("percentage").asInt)
                addProperty("task_coin_additional_ended_at", now() + bonus.get("hours").asLong * 3600)
                add("reward_obj", bonus.get("reward_obj"))
            }
            data
        }
        "get_invite_data" -> ok(inviteData(user))
        "fillicode" -> required(p, "code") ?: fillCode(p["code"].toString(), user)
        "account_list" -> ok(accounts[user.id] ?: ArrayList<JsonObject>())
        "account_info" -> required(p, "identifier") ?: ok(account(p["identifier"].toString(), user))
        "upload" -> upload(ex, user)
        "feedback_create" -> required(p, "desc") ?: createFeedback(p, user)
        "feedback_list" -> page(feedbacks.filter { it.user === user }.reversed().map { feedbackListJson(it) }, num(p["page"]), 10)
        "feedback_detail" -> required(p, "feedback_id") ?: feedbackDetail(num(p["feedback_id"]), user)
        else -> fail(404, "Unknown endpoint $endpoint")
    }

    // ---- accounts and sessions ----------------------------------------------------------

    private fun getCode(p: Map<String, Any?>): JsonObject {
        required(p, "email")?.let { return it }
        val email = p["email"].toString().trim()
        if (!Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email)) return fail(20002, "The email must be a valid email address.", "email")
        val code = (100000 + random.nextInt(900000)).toString()
        codes[email] = Code(code, now())
        out("login code for $email: $code")
        return ok(null)
    }

    private fun verifyCode(p: Map<String, Any?>): JsonObject {
        required(p, "email", "code")?.let { return it }
        val email = p["email"].toString().trim()
        val sent = codes[email]
        if (sent == null || sent.code != p["code"].toString() || now() - sent.sentAt > 600) {
            return fail(20001, "The verification code is wrong or has expired.")
        }
        codes.remove(email)
        var registering = false
        val user = users.getOrPut(email) { registering = true; User(++lastUserId, email) }
        return ok(userJson(user, newSession(user), registering))
    }

    private var lastUserId = 0

    private fun newSession(user: User): Pair<String, Long> {
        val token = UUID.randomUUID().toString().replace("-", "")
        val expires = now() + 7 * 24 * 3600
        sessions[token] = Session(user, expires)
        return token to expires
    }

    private fun token(ex: HttpExchange): String? =
        ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer")?.trim()?.takeIf { it.isNotEmpty() }

    private fun session(ex: HttpExchange): Session? {
        val s = sessions[token(ex) ?: return null] ?: return null
        return if (s.expires < now() || !users.containsValue(s.user)) null else s
    }

    private fun userJson(user: User, session: Pair<String, Long>?, registering: Boolean) = JsonObject().apply {
        addProperty("id", user.id)
        addProperty("coin", user.coins.toString())
        addProperty("email", user.email)
        addProperty("email_verify_state", 1)
        addProperty("feedback_no_read_count", feedbacks.filter { it.user === user }.sumOf { f -> f.answers.count { !it.fromUser && !it.read } })
        addProperty("invited_state", if (user.invitedBy != null) 1 else 0)
        addProperty("is_new", user.isNew)
        addProperty("kol_setting_state", false)
        addProperty("kol_state", 0)
        addProperty("is_shadow", 0)
        add("invite_data_3", JsonObject().apply {
            addProperty("code", user.inviteCode)
            addProperty("accept_invite_count", users.values.count { it.invitedBy === user })
            addProperty("accept_consume_count", users.values.count { it.invitedBy === user && it.hasPaid })
        })
        addProperty("is_commented", false)
        addProperty("gemstone_balance", 0.0)
        addProperty("message_not_read_count", 0)
        addProperty("registering", registering)
        if (session != null) {
            addProperty("token", session.first)
            addProperty("expire_timestamp", session.second)
        }
    }

    // ---- orders and coins ---------------------------------------------------------------

    private fun addOrder(p: Map<String, Any?>, user: User): JsonObject {
        required(p, "media_good_no", "identifier_link", "sign")?.let { return it }
        val good = catalogue.getAsJsonObject("goods").entrySet().flatMap { it.value.asJsonArray }
            .plus(catalogue.getAsJsonObject("active_goods").entrySet().flatMap { it.value.asJsonArray })
            .map { it.asJsonObject }.firstOrNull { it.get("good_no").asString == p["media_good_no"].toString() }
            ?: return fail(30002, "This service is no longer offered.")
        val offer = good.getAsJsonArray("offers").map { it.asJsonObject }
            .firstOrNull { it.get("sign").asString == p["sign"].toString() }
            ?: return fail(30003, "This offer is no longer valid.")
        val cost = offer.get("coins").asInt
        if (user.coins < cost) return fail(30001, "You don't have enough coins for this order.")
        val order = Order("OD" + (100000 + orders.size + 1), user, offer, good, p["identifier_link"].toString(),
            p["media_name"]?.toString() ?: good.get("terrace").asString,
            p["media_cate"]?.toString() ?: good.get("service_name").asString, now())
        orders.add(order)
        user.isNew = false
        addCoins(user, -cost, 2, "-")
        return ok(JsonObject().apply {
            addProperty("order_id", orders.size)
            addProperty("order_no", order.no)
            addProperty("pay_link", "")
        })
    }

    private fun addCoins(user: User, amount: Int, type: Int, direction: String) {
        user.coins += amount
        payments.add(Payment(user, type, direction, Math.abs(amount), user.coins, now()))
    }

    private fun orderJson(o: Order) = JsonObject().apply {
        addProperty("base_numbers", o.offer.get("number").asInt)
        addProperty("created_at", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(o.created * 1000)))
        addProperty("created_timestamp", o.created)
        addProperty("give_numbers", o.offer.get("give_numbers").asInt)
        addProperty("identifier_link", o.link)
        addProperty("identifier_image", "http://127.0.0.1:$port/files/account.png")
        addProperty("order_no", o.no)
        addProperty("order_type", 1)
        addProperty("price", o.offer.get("coins").asInt.toString())
        addProperty("state", o.state)
        addProperty("is_give", o.offer.get("give_numbers").asInt > 0)
        addProperty("media_name", o.mediaName)
        addProperty("media_cate", o.mediaCate)
    }

    private fun paymentJson(pm: Payment) = JsonObject().apply {
        addProperty("balance", pm.balance.toString())
        addProperty("created_timestamp", pm.created)
        addProperty("direction", pm.direction)
        addProperty("payments_type", pm.type)
        addProperty("price", pm.amount.toString())
    }

    private fun createOrder(goodId: Int, user: User): JsonObject {
        val pack = catalogue.getAsJsonObject("coin_packs").entrySet().flatMap { e ->
            listOf("usually", "special").flatMap { e.value.asJsonObject.getAsJsonArray(it)?.toList() ?: emptyList() }
        }.map { it.asJsonObject }.firstOrNull { it.get("id").asInt == goodId } ?: return fail(30002, "This coin pack is not on sale.")
        val order = PayOrder(payOrders.size + 1, "PO" + (200000 + payOrders.size + 1), user, pack)
        payOrders.add(order)
        return ok(JsonObject().apply {
            addProperty("order_id", order.id)
            addProperty("order_no", order.no)
            addProperty("pay_link", "http://127.0.0.1:$port/pay/${order.no}")
        })
    }

    private fun payState(orderNo: String, user: User): JsonObject {
        val order = payOrders.firstOrNull { it.no == orderNo && it.user === user } ?: return fail(30004, "Unknown order.")
        if (!order.paid) return fail(30005, "The payment of this order is not complete.")
        return ok(JsonObject().apply {
            addProperty("order_id", order.id)
            addProperty("order_no", order.no)
            addProperty("pay_link", "http://127.0.0.1:$port/pay/${order.no}")
        })
    }

    // ---- invitations and linked accounts ------------------------------------------------

    private fun fillCode(code: String, user: User): JsonObject {
        val inviter = users.values.firstOrNull { it.inviteCode.equals(code.trim(), true) }
        if (inviter == null || inviter === user) return fail(20003, "This invitation code does not exist.")
        if (user.invitedBy != null) return fail(20004, "You have already filled in an invitation code.")
        user.invitedBy = inviter
        user.invitedAt = now()
        return ok(null)
    }

    private fun inviteData(user: User): JsonObject {
        val invited = users.values.filter { it.invitedBy === user }
        val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val ym = SimpleDateFormat("yyyy-MM")
        return JsonObject().apply {
            add("list", gson.toJsonTree(invited.map { u ->
                mapOf("accept_user_id" to u.id, "accept_user_verified" to 1, "accept_username" to u.email,
                    "created_at" to fmt.format(Date(u.invitedAt * 1000)), "id" to u.id, "is_consume" to if (u.hasPaid) 1 else 0,
                    "updated_at" to fmt.format(Date(u.invitedAt * 1000)), "user_id" to user.id, "ym" to ym.format(Date(u.invitedAt * 1000)))
            }))
            add("mg", gson.toJsonTree(invited.groupBy { ym.format(Date(it.invitedAt * 1000)) }.entries.mapIndexed { i, e ->
                mapOf("consume" to e.value.count { it.hasPaid }.toString(), "count" to e.value.size, "ranks" to i + 1,
                    "user_id" to user.id, "ym" to e.key)
            }))
            add("data", JsonObject().apply {
                addProperty("accept_consume_count", invited.count { it.hasPaid })
                addProperty("accept_invite_count", invited.size)
                addProperty("code", user.inviteCode)
            })
        }
    }

    private fun account(identifier: String, user: User): JsonObject {
        val list = accounts.getOrPut(user.id) { ArrayList() }
        list.firstOrNull { it.get("identifier").asString == identifier }?.let { return it }
        val account = JsonObject().apply {
            addProperty("identifier", identifier)
            addProperty("account_state", 1)
            addProperty("followers", 0)
            addProperty("following", 0)
            addProperty("posts", 0)
            addProperty("id", user.id * 1000 + list.size + 1)
            addProperty("is_default", if (list.isEmpty()) 1 else 0)
            addProperty("identifier_image", "http://127.0.0.1:$port/files/account.png")
        }
        list.add(account)
        return account
    }

    // ---- feedback -----------------------------------------------------------------------

    private fun upload(ex: HttpExchange, user: User): JsonObject {
        val urls = multipartFiles(ex).map { (name, bytes) ->
            val stored = "u${user.id}_${files.size + 1}_" + name.replace(Regex("[^A-Za-z0-9._-]"), "_")
            files[stored] = bytes
            "http://127.0.0.1:$port/files/$stored"
        }
        if (urls.isEmpty()) return fail(20002, "No file was uploaded.", "files")
        return ok(urls)
    }

    private fun createFeedback(p: Map<String, Any?>, user: User): JsonObject {
        val desc = p["desc"].toString()
        if (desc.isBlank()) return fail(20002, "The desc field is required.", "desc")
        val fileList = listOf(p["files"]).flatMap { if (it is List<*>) it else listOfNotNull(it) }.map { it.toString() }
        val parent = p["parent_id"]?.let { num(it) }
        if (parent != null) {
            val thread = feedbacks.firstOrNull { it.id == parent && it.user === user } ?: return fail(30004, "Unknown feedback.")
            thread.answers.add(Msg(desc, fileList, true, now()))
        } else {
            feedbacks.add(Feedback(feedbacks.size + 1, user, desc, fileList, num(p["type"]), now()))
        }
        return ok(null)
    }

    private fun lastActivity(f: Feedback) = f.answers.maxOfOrNull { it.at } ?: f.created

    private fun feedbackListJson(f: Feedback) = JsonObject().apply {
        addProperty("reply_at", lastActivity(f))
        addProperty("desc", f.desc)
        add("files", gson.toJsonTree(f.files))
        addProperty("id", f.id)
        addProperty("is_read", if (f.answers.any { !it.fromUser && !it.read }) 0 else 1)
        addProperty("type", f.type)
        addProperty("updated_at", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(lastActivity(f) * 1000)))
    }

    private fun feedbackDetail(id: Int, user: User): JsonObject {
        val f = feedbacks.firstOrNull { it.id == id && it.user === user } ?: return fail(30004, "Unknown feedback.")
        val detail = JsonObject().apply {
            addProperty("account_name", user.email)
            addProperty("admin_uid", 0)
            addProperty("app_id", "app")
            addProperty("created_timestamp", f.created)
            addProperty("desc", f.desc)
            addProperty("email", user.email)
            add("files", gson.toJsonTree(f.files))
            addProperty("id", f.id)
            // the thread's own message comes first, then the replies
            add("answers", gson.toJsonTree((listOf(Msg(f.desc, f.files, true, f.created)) + f.answers).map {
                mapOf("desc" to it.desc, "reply_at" to it.at, "parent_id" to f.id, "files" to it.files,
                    "is_read" to if (it.read || it.fromUser) 1 else 0, "create_user" to if (it.fromUser) "customer" else "support")
            }))
            addProperty("name", user.email)
            addProperty("remark", "")
            addProperty("state", if (f.answers.any { !it.fromUser }) 2 else 1)
            addProperty("terminal", "android")
            addProperty("type", f.type)
            addProperty("updated_at", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(lastActivity(f) * 1000)))
        }
        f.answers.forEach { it.read = true }
        return ok(detail)
    }

    // ---- catalogue ----------------------------------------------------------------------

    private fun banner(b: JsonObject) = b.deepCopy().apply {
        addProperty("src", "http://127.0.0.1:$port/files/banner_${get("banner_type").asInt}.png")
        get("ends_in_hours")?.let { addProperty("ended_at", now() + it.asLong * 3600); remove("ends_in_hours") }
        if (has("link")) addProperty("link", get("link").asString.replace("{HOST}", "http://127.0.0.1:$port"))
    }

    private fun versionOf(version: Int, forced: Int) = catalogue.getAsJsonObject("version").deepCopy().apply {
        addProperty("version", version)
        addProperty("version_code", "1.0.$version")
        addProperty("fc", forced)
        addProperty("download_link", "http://127.0.0.1:$port/pages/download")
        addProperty("privacy_url", "http://127.0.0.1:$port/pages/privacy")
        addProperty("user_agreement_url", "http://127.0.0.1:$port/pages/terms")
    }

    private fun version() = JsonObject().apply {
        add("config", catalogue.get("config"))
        add("good_activity_type", gson.toJsonTree(listOf(1)))
        add("items", JsonObject())
        add("new_user_good_numbers", catalogue.get("new_user_good_numbers"))
        val current = versionOf(catalogue.getAsJsonObject("version").get("version").asInt, 0)
        add("new_version", newVersion ?: current)
        add("this_version", current)
        add("activities", gson.toJsonTree(emptyList<Any>()))
    }

    // ---- envelope and transport ---------------------------------------------------------

    private fun ok(data: Any?) = JsonObject().apply {
        addProperty("code", 0)
        addProperty("msg", "success")
        addProperty("status", "success")
        add("data", if (data is JsonElement) data else gson.toJsonTree(data))
    }

    private fun fail(code: Int, msg: String, field: String? = null) = JsonObject().apply {
        addProperty("code", code)
        addProperty("msg", msg)
        addProperty("status", "error")
        if (field != null) add("errors", JsonObject().apply { add(field, gson.toJsonTree(listOf(msg))) })
    }

    private fun required(p: Map<String, Any?>, vararg names: String): JsonObject? =
        names.firstOrNull { p[it] == null || p[it].toString().isBlank() }
            ?.let { fail(20002, "The $it field is required.", it) }

    private fun page(items: List<Any>, page: Int, size: Int): JsonObject {
        val from = (maxOf(page, 1) - 1) * size
        return ok(JsonObject().apply {
            add("list", gson.toJsonTree(items.drop(from).take(size)))
            addProperty("total", items.size)
            addProperty("task_coin_additional_percentage", 0)
            addProperty("task_coin_additional_ended_at", 0)
        })
    }

    private fun num(v: Any?): Int = when (v) {
        is Number -> v.toInt()
        null -> 0
        else -> v.toString().toDoubleOrNull()?.toInt() ?: 0
    }

    private fun now() = System.currentTimeMillis() / 1000

    /** Form fields, a JSON body or the query string, as one map. */
    private fun params(ex: HttpExchange): Map<String, Any?> {
        val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
        if (type.startsWith("multipart/")) return emptyMap()
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val map = LinkedHashMap<String, Any?>()
        (ex.requestURI.rawQuery ?: "").let { if (it.isNotEmpty()) map.putAll(form(it)) }
        if (body.isNotBlank()) {
            if (type.contains("json") || body.trimStart().startsWith("{")) {
                @Suppress("UNCHECKED_CAST")
                map.putAll(gson.fromJson(body, Map::class.java) as Map<String, Any?>)
            } else map.putAll(form(body))
        }
        return map
    }

    /** Form fields; repeated "name[]" fields make one list under "name". */
    private fun form(s: String): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        s.split("&").filter { it.isNotEmpty() }.forEach {
            val key = URLDecoder.decode(it.substringBefore("="), "UTF-8")
            val value = URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
            if (key.endsWith("[]")) {
                @Suppress("UNCHECKED_CAST")
                (map.getOrPut(key.removeSuffix("[]")) { ArrayList<String>() } as MutableList<String>).add(value)
            } else map[key] = value
        }
        return map
    }

    /** The file parts of a multipart/form-data body, as (file name, bytes). */
    private fun multipartFiles(ex: HttpExchange): List<Pair<String, ByteArray>> {
        val type = ex.requestHeaders.getFirst("Content-Type") ?: return emptyList()
        val boundary = ("--" + type.substringAfter("boundary=", "").trim('"')).toByteArray(Charsets.ISO_8859_1)
        val body = ex.requestBody.readBytes()
        val result = ArrayList<Pair<String, ByteArray>>()
        var at = indexOf(body, boundary, 0)
        while (at >= 0) {
            val start = at + boundary.size + 2
            val next = indexOf(body, boundary, start)
            if (next < 0) break
            val part = body.copyOfRange(start, next - 2)
            val split = indexOf(part, "\r\n\r\n".toByteArray(), 0)
            if (split > 0) {
                val headers = String(part, 0, split, Charsets.UTF_8)
                val name = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
                if (name != null) result.add(URLDecoder.decode(name, "UTF-8") to part.copyOfRange(split + 4, part.size))
            }
            at = next
        }
        return result
    }

    private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - pattern.size) {
            for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
            return i
        }
        return -1
    }

    /** One solid colour per name: the server's stand-in for images it has none of. */
    private fun placeholderPng(name: String): ByteArray {
        val image = BufferedImage(240, 120, BufferedImage.TYPE_INT_RGB)
        val color = 0x3F51B5 + (name.hashCode() and 0x7F7F)
        for (x in 0 until image.width) for (y in 0 until image.height) image.setRGB(x, y, color)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun html(ex: HttpExchange, title: String, text: String) =
        send(ex, 200, "text/html; charset=utf-8", "<html><head><title>$title</title></head><body><h1>$title</h1><p>$text</p></body></html>".toByteArray())

    private fun reply(ex: HttpExchange, answer: JsonObject) = send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).toByteArray())

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}
