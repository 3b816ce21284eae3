/*
 * Runs the deposit receipt screen. Master data from the fragment arguments, the list adapters, the
 * search text and click streams all reach DepositViewModel through its Input, and its outputs are
 * drawn back onto the views. When the view model's openFilePicker fires, a document picker opens
 * with request code 1004. onActivityResult then resolves the chosen file, rejects files over 10
 * MB, shows a preview and emits the path into receiptPath, which the view model reads. The
 * subjects are filled in order: coverData in onCreate, then the adapters in onViewCreated before
 * setupInput, and loadingSubject last.
 */
package app.deposit.receipt

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import app.bank.viewmodel.DepositViewModel
import app.ui.createBehaviorSubject
import app.ui.createDefaultBehaviorSubject
import app.ui.throttleClicks
import app.screens.BaseBindingFragment2
import app.ui.ValidateResultFactory
import app.ui.adapter.BankAdapter
import app.ui.adapter.StringListAdapter
import app.ui.binding.ListPanelBinding
import com.evneren.kinglotto4d.R
import com.evneren.kinglotto4d.server.response.DepositMasterDataCover
import com.bumptech.glide.Glide

import java.io.File
import util.image.FileResolver
import java.io.IOException

import org.koin.androidx.viewmodel.ext.android.viewModel

class ReceiptUploadFragment : BaseBindingFragment2<ListPanelBinding>() {

    private val viewModel: DepositViewModel by viewModel()
    /**
     * Emitted in onCreate, before setupInput hands it to the view model in onViewCreated.
     */
    private val coverData = createBehaviorSubject<DepositMasterDataCover>()
    /**
     * Fed only from onActivityResult, with the resolved path of the chosen image or PDF.
     */
    private val receiptPath = createBehaviorSubject<String>()
    /**
     * Starts with a StringListAdapter, so its value is set from construction on. It backs
     * firstList, gets paymentTypeList, and its clickSubject is the payment type selection input.
     */
    val bankAdapterSource = createDefaultBehaviorSubject(StringListAdapter())
    /**
     * Holds the BankAdapter created in onViewCreated, which backs secondList and gets bankList.
     */
    private val selectionAdapterSource = createBehaviorSubject<BankAdapter>()
    /**
     * Receives the Int from each BankAdapter callback, and the view model gets it as
     * onBankPositionClick.
     */
    private val errorMessage = createBehaviorSubject<Int>()
    /**
     * Lazy, so requireContext is not called until a picker result arrives.
     */
    private val fileResolverStore = lazy { FileResolver(requireContext()) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ListPanelBinding {
        return ListPanelBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the deposit master data passed under "OBJECT"
        arguments?.let {
            (if (DepositMasterDataCover::class == String::class) it.getString("OBJECT") else if (DepositMasterDataCover::class == Int::class) it.getInt(
                "OBJECT",
                0
            ) else if (DepositMasterDataCover::class == Double::class) it.getDouble(
                "OBJECT",
                0.0
            ) else if (DepositMasterDataCover::class == Boolean::class) it.getBoolean(
                "OBJECT",
                false
            ) else if (Parcelable::class.java.isAssignableFrom(DepositMasterDataCover::class.java)) {
                // API 33 and later use the typed getParcelable. Older versions read an untyped
                // Parcelable and rely on the as? cast.
                if (Build.VERSION.SDK_INT >= 33) it.getParcelable(
                    "OBJECT",
                    DepositMasterDataCover::class.java
                ) else it.getParcelable<Parcelable>("OBJECT")
            } else null) as? DepositMasterDataCover
        }?.let { coverData.onNext(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // The adapter must be in the subject before setupInput so that onBankAdapter has a
            // value.
            selectionAdapterSource.onNext(BankAdapter { errorMessage.onNext(it) })
            secondList.adapter = selectionAdapterSource.value
            firstList.adapter = bankAdapterSource.value
            // Clears the bank search text. selectedBankName later fills it.
            searchInput.setEditTextText(null)
        }

        viewModel.apply {
            observeViewModel(viewModel)

            binding.setupInput(viewModel)

            binding.setupObserver(viewModel)

            binding.setupRequestObserver(viewModel)

            // Emitted after inputs and observers are wired. It is the same subject returned as
            // onResume in the Input.
            loadingSubject.onNext(Unit)
        }

    }

    private fun ListPanelBinding.setupInput(viewModel: DepositViewModel) {
        // Feeds the fragment's events into the view model
        viewModel.setupInput(object : DepositViewModel.Input {
            override fun getDisposeBag() = disposeBag
            override fun onResume() = loadingSubject
            override fun onDepositMasterData() = coverData
            override fun onSearchInputChange() = searchInput.textChanges()
            override fun onReceiptPath() = receiptPath
            override fun onUploadReceiptClick() = uploadReceiptLinearLayout.throttleClicks(500L)
            override fun onRemoveFileClick() = iconLeft.throttleClicks(500L)
            override fun onSubmitClick() = submitButton.throttleClicks(500L)
            override fun onBankPositionClick() = errorMessage
            override fun onBankAdapter() = selectionAdapterSource
            // The !! rests on bankAdapterSource being created with a default adapter.
            override fun onPaymentTypeSelected() = bankAdapterSource.value!!.clickSubject
        })
    }

    private fun ListPanelBinding.setupObserver(viewModel: DepositViewModel) {
        observe(viewModel.bankList) { selectionAdapterSource.value?.replaceItems(it) }
        observe(viewModel.selectedBankName) { searchInput.setEditTextText(it) }
        observe(viewModel.paymentTypeList) { bankAdapterSource.value?.replaceItems(it) }
        observe(viewModel.isPaymentTypeVisible) {
            firstList.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Maps the view model's bank error to a message shown on the search input.
        observe(viewModel.bankError) { searchInput.setValidateError(ValidateResultFactory.message(requireContext(), it)) }
        observe(viewModel.submitButtonText) { submitButton.text = getString(it) }
        // Resets the receipt area: clears the preview, hides the filename and content, and shows
        // the upload button again. This undoes the view changes made in onActivityResult.
        observe(viewModel.removeReceipt) {
            iconRight.setImageDrawable(null)
            countText.visibility = View.GONE
            contentLayout.visibility = View.GONE
            uploadReceiptLinearLayout.visibility = View.VISIBLE
        }
        observe(viewModel.openFilePicker) {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "*/*"
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf"))
            }
            startActivityForResult(intent, 1004)
        }
        observe(viewModel.receiptPreview) {
            Glide.with(requireContext())
                .load(it)
                .into(iconRight)
        }
    }

    private fun ListPanelBinding.setupRequestObserver(viewModel: DepositViewModel) {
        // A successful deposit closes the host activity, not just this fragment.
        observe(viewModel.depositSuccess) { requireActivity().finish() }
        observe(viewModel.isSubmitEnabled) { submitButton.isEnabled = it }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val binding = binding
        val countText = binding.countText
        val iconRight = binding.iconRight
        // Any other request code, a cancelled pick or missing data is ignored.
        if (requestCode == 1004 && resultCode == Activity.RESULT_OK && data != null) {
            data.data?.let { uri ->
                // Persist the permission to access the file
                requireContext().contentResolver.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION,
                )

                // Call the resolveFile function with the URI and get the file path
                val filePath = fileResolverStore.value.resolveFile(uri)

                // The MIME type decides between the PDF and image branches below.
                val fileType = requireActivity().contentResolver.getType(uri)

                // A null or blank path ends handling silently: no preview, no path and no view
                // change.
                filePath?.takeIf { it.isNotBlank() }?.let { path ->
                    val resolver = fileResolverStore.value
                    // Check if the file size exceeds 10 MB
                    val fileSize = File(path).length()
                    // 10 * 1024 * 1024 = 10,485,760 bytes. A file of exactly that size passes,
                    // since the check is strictly greater.
                    val maxFileSize = 10 * 1024 * 1024 // 10 MB in bytes

                    // An oversized file only emits a message, so the previous receipt state stays
                    // as it was.
                    if (fileSize > maxFileSize) {
                        // Emit an error message indicating the file is too big
                        viewModel.messages.onNext(getString(R.string.allowed_image_pdf, "10 MB"))
                    } else {

                        // A PDF is not rendered. A fixed drawable stands in as its preview.
                        if (fileType == "application/pdf") {
                            // Handle PDF
                            Glide.with(requireContext())
                                .load(ContextCompat.getDrawable(requireContext(), R.drawable.img_wallet_paksube))
                                .into(iconRight)
                            resolver.resolvePath(data.data)?.let { receiptPath.onNext(it) }
                        } else {
                            // On IOException no preview or path is emitted, yet the filename block
                            // below still runs.
                            try {
                                val bitmap = MediaStore.Images.Media.getBitmap(
                                    requireContext().contentResolver,
                                    data.data,
                                )

                                // Set bitmap to iconRight using Glide
                                iconRight.imageTintList = null
                                Glide.with(requireContext())
                                    .load(bitmap)
                                    .into(iconRight)
                                countText.visibility = View.GONE
                                resolver.resolvePath(data.data)?.let { receiptPath.onNext(it) }
                            } catch (e: IOException) {
                                e.message
                            }
                        }
                        // Runs for both branches once the size check passes: it shows the
                        // filename, hides the upload button and shows the content layout.
                        countText.visibility = View.VISIBLE
                        val fileName = fileResolverStore.value.getFileName(data.data)
                        countText.text = fileName
                        binding.uploadReceiptLinearLayout.visibility = View.GONE
                        binding.contentLayout.visibility = View.VISIBLE
                    }
                }
            }
        }
    }


}
