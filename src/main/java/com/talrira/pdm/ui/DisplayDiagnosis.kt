/*
 * Shows a chat of AI answers and takes follow-up questions. The whole conversation is kept as JSON
 * in the "messages" preference, with its id under "conversation_id". onCreate either seeds the
 * list from the intent's first answer or reloads the saved one, and that same list object backs
 * ChatAdapter. From then on, each addMessage appends, saves and notifies, in that order. A
 * follow-up goes through AiToolsViewModel, whose answer is appended and then cleared. A term tap
 * leaves for a drug screen after setting fromWhere, so that screen's back can lead here.
 */
package com.talrira.pdm.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talrira.pdm.R
import com.talrira.pdm.activity.DrugByBrandSimple
import com.talrira.pdm.activity.DrugSearch
import com.talrira.pdm.db.DatabaseAdapter
import kotlinx.coroutines.launch
import prefs.PrefManager

/**
 * The AI answer and its follow-up chat. Opened by AddPatientInfoActivity with the first answer in
 * its extras, or with no extras by the drug screens' back, in which case the conversation stored
 * in the "messages" preference is shown again.
 */
class DisplayDiagnosis : AppCompatActivity(), ChatAdapter.Callback {
    lateinit var aiToolsViewModel: AiToolsViewModel
    lateinit var prefManager: PrefManager
    lateinit var chatAdapter: ChatAdapter
    lateinit var chatList: RecyclerView
    /**
     * This list is the one ChatAdapter displays and the one saved to preferences, so it must only
     * be changed through addMessage or before the adapter is created.
     */
    val messages: MutableList<Message> = ArrayList()
    /**
     * Sent with each follow-up. It is 0 until the intent, the stored preference or a server answer
     * supplies one.
     */
    var conversationId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_display_diagnosis)
        aiToolsViewModel = ViewModelProvider(this)[AiToolsViewModel::class.java]
        prefManager = PrefManager(this)

        val content = intent.getStringExtra("diagnosisContent")
        // Only a fresh start with extras seeds from the intent. After recreation, when
        // savedInstanceState is set, the stored list is reloaded instead, so the first answer is
        // not added twice.
        if (content != null && savedInstanceState == null) {
            // Both seeded messages share the intent's date, or the current time when none was
            // sent. The query, if present, goes first as the user's message.
            val time = intent.getLongExtra("diagnosisDate", System.currentTimeMillis())
            conversationId = intent.getIntExtra("diagnosisId", 0)
            intent.getStringExtra("diagnosisQuery")?.let { messages.add(Message(it, true, time)) }
            messages.add(Message(content, false, time))
            // Saving here overwrites any conversation stored earlier with this new one.
            saveMessages()
        } else {
            loadMessages()
        }
        // The title is the first user message. A conversation seeded without diagnosisQuery has
        // none and shows the fixed title.
        findViewById<TextView>(R.id.diagnosisTitle).text =
            messages.firstOrNull { it.isUser }?.text ?: "AI Diagnosis"

        chatList = findViewById(R.id.chatRecyclerView)
        chatList.layoutManager = LinearLayoutManager(this)
        // The adapter receives the same list object, so appends made in addMessage reach it
        // without copying.
        chatAdapter = ChatAdapter(messages, this, this)
        chatList.adapter = chatAdapter

        findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackPressed() }
        val sendButton = findViewById<MaterialButton>(R.id.sendButton)
        sendButton.setOnClickListener { sendQuestion() }

        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        val errorText = findViewById<TextView>(R.id.errorText)
        // Disabling send while loading keeps a second question from going out before the first
        // answer arrives.
        aiToolsViewModel.isLoading.observe(this) { loading ->
            progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            sendButton.isEnabled = !loading
        }
        aiToolsViewModel.errorMessage.observe(this) { error ->
            errorText.text = error
            errorText.visibility = if (error == null) View.GONE else View.VISIBLE
        }
        aiToolsViewModel.getConversationData.observe(this) { response ->
            if (response != null) {
                // The server's conversation id replaces the local one, so the next question
                // continues that conversation.
                conversationId = response.data.conversation_id
                addMessage(Message(response.data.ai_response, false, System.currentTimeMillis()))
                aiToolsViewModel.clearConversationData()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The drug screens read this to route their back here; once back, it no longer applies.
        prefManager.fromWhere = ""
    }

    private fun sendQuestion() {
        val input = findViewById<EditText>(R.id.messageEditText)
        val question = input.text.toString().trim()
        if (question.isEmpty()) {
            input.error = "Please write a question"
            return
        }
        input.setText("")
        // Any leftover answer is dropped first, so only the reply to this question is appended.
        aiToolsViewModel.clearConversationData()
        addMessage(Message(question, true, System.currentTimeMillis()))
        val userId = getSharedPreferences("PDM", Context.MODE_PRIVATE).getString("userid", "")!!
        val queries = mapOf(
            "userid" to userId,
            "conversation_id" to conversationId.toString(),
            "message" to question
        )
        // The call runs in lifecycleScope, so it is cancelled if this screen is destroyed before
        // it finishes.
        lifecycleScope.launch {
            aiToolsViewModel.getContinueConversation(queries, prefManager.token)
        }
    }

    private fun addMessage(message: Message) {
        messages.add(message)
        saveMessages()
        // Only the new last row is announced. For example, with 3 messages the new one lands at
        // index 3, the size becomes 4, and 4 - 1 = 3 is both notified and scrolled to.
        chatAdapter.notifyItemInserted(messages.size - 1)
        chatList.scrollToPosition(messages.size - 1)
    }

    private fun saveMessages() {
        // The conversation id is written with the messages in the same apply, so a reload restores
        // both together.
        prefManager.editor.putString("messages", Gson().toJson(messages))
            .putInt("conversation_id", conversationId).apply()
    }

    private fun loadMessages() {
        // With nothing stored, the list stays empty and conversationId stays 0.
        val json = prefManager.sharedPreferences.getString("messages", null) ?: return
        val type = object : TypeToken<List<Message>>() {}.type
        // The TypeToken keeps the element type List<Message>, which erasure would otherwise lose,
        // so Gson builds Message objects rather than maps.
        messages.addAll(Gson().fromJson<List<Message>>(json, type))
        conversationId = prefManager.sharedPreferences.getInt("conversation_id", 0)
    }

    override fun shareButtonClick(conversation: String) {
        val send = Intent(Intent.ACTION_SEND)
        send.type = "text/plain"
        send.putExtra(Intent.EXTRA_TEXT, conversation)
        startActivity(Intent.createChooser(send, "Share via"))
    }

    /**
     * A term naming one generic opens the brands of that generic; any other term opens the
     * generic search for it. Both screens return here on back.
     */
    override fun handleTermClick(term: String) {
        val database = DatabaseAdapter(this)
        database.open()
        val generic = try {
            // Only a result whose name equals the term, ignoring case, counts. The finally closes
            // the database even if the search throws.
            database.SearchDrugsByGeneric(term).firstOrNull { it.name.equals(term, true) }
        } finally {
            database.close()
        }
        val intent: Intent
        if (generic != null) {
            // Set before the screen starts, so the drug screen sees it as it opens; onResume here
            // clears it once the user comes back.
            prefManager.fromWhere = "brand_List_AI"
            intent = Intent(this, DrugByBrandSimple::class.java)
            intent.putExtra("generic_id", generic.id)
            intent.putExtra("generic_name", generic.name)
        } else {
            prefManager.fromWhere = "generic_List_AI"
            intent = Intent(this, DrugSearch::class.java)
            intent.putExtra("searchKey", term)
        }
        startActivity(intent)
        // Finishing drops this screen. The return comes with no extras, so the conversation is
        // reloaded from preferences.
        finish()
    }
}
