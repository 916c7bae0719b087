/*
 * Lists the app's bundled sound clips as Sound values for SoundClipProvider. Each Sound takes a
 * first string, a second string, a text line and a raw audio resource from R.raw. Every entry's
 * second string matches the first string of the single NoiseMaker in DefaultNoiseMakers, so all
 * clips hang off that one NoiseMaker. The list is built again on each read of soundClips, and its
 * order is the order written here.
 */
package app.content

import app.config.SoundClipProvider
import app.sounds.model.Sound
import com.calnovex.elizabeth.R

/**
 * A Kotlin object, so there is one instance; it keeps no stored state because soundClips is a
 * getter. To add a clip, add a Sound with a new first string, the shared second string and a file
 * present under res/raw; if that file is missing, the R.raw reference will not compile.
 */
object SoundClips : SoundClipProvider {
    override val soundClips
        get() = listOf(
            Sound(
                "c450c842-6802-4acc-901e-82bfe09b29fc",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "BWOAH!",
                R.raw.k_bwoah_2
            ),
            Sound(
                "be7eb914-549b-406f-8a65-31a3f991159f",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Just leave me alone! I know what to do",
                R.raw.k_alone
            ),
            Sound(
                "e881c289-9eba-4c27-b5f3-f8cf63c84bb1",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "The Drink",
                R.raw.k_drink_2
            ),
            Sound(
                "2a33e8b9-0f6d-4e03-bd44-ac848a08fcf0",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "FOR WHAT",
                R.raw.k_for_what_2
            ),
            Sound(
                "912db152-6d10-4016-af4d-7615c17ced0a",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Get my gloves and steering wheel",
                R.raw.k_gloves_steering
            ),
            Sound(
                "1a8ee920-ade0-4d6a-90a3-6ecba6013e51",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "BWOAH!",
                R.raw.k_bwoah_1
            ),
            Sound(
                "a3900249-a1e1-4f85-97ec-c4f813f10042",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "You forgot to connect the drink through",
                R.raw.k_forgot
            ),
            Sound(
                "a7970a4c-cd18-4a4f-bb71-8de42c15720e",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "I wanna hit him when I see him",
                R.raw.k_hit
            ),
            Sound(
                "936ce39d-c159-4b63-b0ff-c63a7126d23e",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "What do you mean?",
                R.raw.k_means
            ),
            Sound(
                "3cae099f-a478-4e68-bb49-5021452ec0c8",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Yes yes yes yes I'm doing all the time you don't have to remind me every ten seconds",
                R.raw.k_remind
            ),
            Sound(
                "8492b989-f0c0-409e-9442-cff1afeb331a",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "OK",
                R.raw.k_ok
            ),
            Sound(
                "9a978573-7551-491a-9953-65fb203dad9c",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "How did we end up behind him?",
                R.raw.k_how_behiind
            ),
            Sound(
                "9a7a89e6-fb58-46d5-9d3d-a53e9e057780",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "AHMMMM",
                R.raw.k_hmm
            ),
            Sound(
                "3bbe5848-7c9c-4b30-9fd1-c8bd7436d9d2",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "BWOAH BWOAH BWOAH BWOAH",
                R.raw.k_bwoah_compilation
            ),
            Sound(
                "8424825e-85ac-4b00-8303-b7499da983f8",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Gloves and steering wheel, yeah",
                R.raw.k_gloves_steering_2
            ),
            Sound(
                "8fb55af4-d357-4a32-8753-52f6d22ef259",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Huh",
                R.raw.k_huh
            ),
            Sound(
                "8b47df22-1469-4603-b1b2-df982840fb8e",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Leave me alone I know what I'm doing",
                R.raw.k_leave_2
            ),
            Sound(
                "76467856-9d1f-4b31-91a8-2d5baa1506ae",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "I don't know",
                R.raw.k_i_dont_know
            ),
            Sound(
                "fe8f57f1-6473-450b-a4fb-0ff626822125",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Hey what the ****",
                R.raw.k_hey_what
            ),
            Sound(
                "4e5a4a67-aa53-4ecc-a3a6-eb78a1041d6c",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Yeah, yeah",
                R.raw.k_yeah_yeah
            ),
            Sound(
                "42862438-6a74-456e-a69d-4076777026d4",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Why do we have a drive-through penalty?",
                R.raw.k_penalty
            ),
            Sound(
                "a0d5a86f-7f64-4b0f-9b13-5c3760f26ef8",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Japan",
                R.raw.k_japan
            ),
            Sound(
                "ffd4ca7d-f041-4a47-810a-84c1624534db",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "I was pointing up to the planes",
                R.raw.k_planes
            ),
            Sound(
                "8a39a443-0042-4dac-91fa-7dff785d1200",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "He should stay on the reporting stuff",
                R.raw.k_reporting
            ),
            Sound(
                "ef3d2d33-9abf-4c78-a9a1-8713bb77280d",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "You are not in a hurry!",
                R.raw.k_hurry_2
            ),
            Sound(
                "6701ac39-212b-4da3-b6f4-0138e86e1dc1",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "What do you mean we are behind Bottas?",
                R.raw.k_bottas
            ),
            Sound(
                "01625662-9c80-4b58-acc4-185c9c584a42",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "I was having a s***",
                R.raw.k_having
            ),
            Sound(
                "a81c852a-8986-4d67-9484-d726c36345a6",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Is my drinking... Is it emptying the bottle or not?",
                R.raw.k_is_my_drinking
            ),
            Sound(
                "d9f40df9-bb53-4b2c-aca5-292ccc62e25b",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Italia",
                R.raw.k_italia
            ),
            Sound(
                "23a543e1-f53d-45db-a614-391fe372c8a6",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Ah ok",
                R.raw.k_ah_ok
            ),
            Sound(
                "9b89fc7a-7878-4d48-bf4c-d064b8b98aef",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Is it on or not?",
                R.raw.k_is_on
            ),
            Sound(
                "f7011b0e-f4ca-4685-9144-4f4af01dbc97",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "You tell me now when you first say to me that you are not in a hurry!",
                R.raw.k_hurry_1
            ),
            Sound(
                "2af31a8e-2e50-43bb-906e-6c6da8de2c73",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Don't **** me up with this",
                R.raw.k_fck
            ),
            Sound(
                "b80b0a12-8a89-4207-b72d-77940c74c5be",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Why?",
                R.raw.k_why
            ),
            Sound(
                "c09d4e29-f2ac-4249-a17c-c199168c4908",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "So has he not stopped yet?",
                R.raw.k_stopped
            ),
            Sound(
                "7f099802-bc5b-405e-b3bd-33d383d4f1f6",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Is the drink? Is it on now?",
                R.raw.k_drink_on
            ),
            Sound(
                "1a50783a-5cc5-44f1-8148-7a4c41ab5b5b",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Is it on now?",
                R.raw.k_on
            ),
            Sound(
                "121cb6ce-4770-4418-b223-ed38ae944ccd",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Let me know",
                R.raw.k_now
            ),
            Sound(
                "fe40bf52-46e8-44c0-a8aa-fda11f161ec3",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Is the switch on or not?",
                R.raw.k_switch
            ),
            Sound(
                "0e16c90e-bc2c-429d-bb21-01b72d5f3de7",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "You tell me now",
                R.raw.k_tell_now
            ),
            Sound(
                "d384a543-6e15-47a4-86f9-76bd03385455",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Is the drink?",
                R.raw.k_drink
            ),
            Sound(
                "1a1ca573-3a57-49e8-bc29-67eef662b1a2",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Gloves!",
                R.raw.k_gloves
            ),
            Sound(
                "f4fc89db-4a25-4bbd-adc4-083497808a01",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Steering wheel",
                R.raw.k_steering
            ),
            Sound(
                "230212fe-13d8-4878-a844-99484f922805",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Hey",
                R.raw.k_hey_2
            ),
            Sound(
                "5b10705e-6cd5-46f2-8fe6-cf1d28486df6",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Aye!",
                R.raw.k_hey_3
            ),
            Sound(
                "49269830-75b4-4508-909d-98627ed17cd1",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "MWEAH!",
                R.raw.k_mweah
            ),
            Sound(
                "78149545-df18-4a22-b052-9bbb3da159c2",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Somebody tell him to give it to me",
                R.raw.k_me
            ),
            Sound(
                "82482f45-1879-42d2-b371-cdcce4f255ae",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Come on! Move!",
                R.raw.k_come_on_move
            ),
            Sound(
                "58132691-e0ee-4a6a-acf7-4815cb4cdc2d",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Move!",
                R.raw.k_move
            ),
            Sound(
                "cb3a8fd6-d3d6-4ffb-957b-95be3e7bea9b",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Yes yes yes yes",
                R.raw.k_yes_4
            ),
            Sound(
                "29106c4e-815c-4325-93d6-4c21a88cc9d1",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "I'm coming to China",
                R.raw.k_coming_china
            ),
            Sound(
                "f4226601-031a-4e34-abf5-2d8cfd5ce325",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "I don't know",
                R.raw.k_dont_know_2
            ),
            Sound(
                "255e7985-3e77-4e1b-984b-203d4b015757",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "No",
                R.raw.k_no
            ),
            Sound(
                "1703521d-6abd-4644-992a-804504c894a4",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "I still don't know",
                R.raw.k_still
            ),
            Sound(
                "08015c22-ce8b-4142-8068-9e45e80aebd8",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Just leave me alone, I know what I'm doing",
                R.raw.k_leave_3
            ),
            Sound(
                "7ba2e9d0-66ad-406d-b952-5cf5d40aaf45",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Thanks",
                R.raw.k_thanks
            ),
            Sound(
                "c2cbc876-d002-41b9-9d25-7cbdda94f0c0",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "We are one team with one goal... We want to win",
                R.raw.k_win
            ),
            Sound(
                "5497186e-aaee-4157-ba66-d5bb2a45efcd",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Come on!",
                R.raw.k_come_on
            ),
            Sound(
                "044a50e1-7202-4b11-8438-0720abd34855",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "China",
                R.raw.k_china
            ),
            Sound(
                "a4920a28-6316-4404-a099-c5cca1363d1c",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Arigato",
                R.raw.k_arigato
            ),
            Sound(
                "514c06f6-a4d7-4757-9781-f31e856fcb2f",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Just Go",
                R.raw.k_just_go
            ),
            Sound(
                "346ffece-a2bc-437e-95b3-edb0484a5415",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "I cannot do anything",
                R.raw.k_cannot
            ),
            Sound(
                "b0d3ef4e-d86a-4164-a345-1ec31d579190",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "I was looking the planes",
                R.raw.k_looking
            ),
            Sound(
                "41128e55-7366-4841-94cc-e86c740fe004",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Everything",
                R.raw.k_everything
            ),
            Sound(
                "407554fb-7f57-4909-9586-06c35765a1dd",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "What",
                R.raw.k_what
            ),
            Sound(
                "8cd86a3d-4f28-4784-a2aa-3c301474f3e1",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "For me it makes no difference",
                R.raw.k_difference
            ),
            Sound(
                "a07925a6-2e45-488a-a0b4-e43b8ae458ed",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Short meetings from my side",
                R.raw.k_short
            ),
            Sound(
                "00908f8d-db13-4b1a-b4ed-e8230ecce9a4",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "For what",
                R.raw.k_f_what_2
            ),
            Sound(
                "f5848b65-f34d-4cd6-ba75-d4fc34bbfc9f",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Well why the **** did you tell me now?",
                R.raw.k_well
            ),
            Sound(
                "9666b31d-07cf-4c8e-a3cb-c4e7f8c8670f",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Yeah I have a problem with this",
                R.raw.k_problem
            ),
            Sound(
                "ece93b5a-ea45-4d80-8098-64fbb85e67a0",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Can you hear me or not?",
                R.raw.k_hear
            ),
            Sound(
                "fb2ffb2e-8409-41e2-8972-c6d59d484d6a",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Can you hear me now?",
                R.raw.k_hear_now
            ),
            Sound(
                "08ba794a-ce3c-4401-be91-f184e2d7986f",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Well I can hear you know",
                R.raw.k_ican_hear
            ),
            Sound(
                "d1e46d70-83c5-4c7b-8c4f-1f31386f5da3",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "You still don't hear me?",
                R.raw.k_still_hear
            ),
            Sound(
                "27afafb9-bfeb-4833-9c8a-612364a073e9",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "It's more like a hobby for me",
                R.raw.k_hobby
            ),
            Sound(
                "fc2f55b1-a6eb-4266-a506-2c8c535f59c3",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "It's more like a hobby for me (extended)",
                R.raw.k_hobby_l
            ),
            Sound(
                "32b013e1-ddae-4fe3-94a3-be811de45e62",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Vi***",
                R.raw.k_vi
            ),
            Sound(
                "9fe58188-3975-4553-b32a-3ce4e2d54b2a",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "This guy is a f****** joke",
                R.raw.k_joke
            ),
            Sound(
                "c79ab1fe-419d-4085-a869-1723ad4cc0be",
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "Excellent Excellent",
                R.raw.k_excellent
            )
        )
}
